/*
 * Base for screens that show one refreshable list under a title and a row of tabs. onCreate
 * inflates activity_base_list, takes the presenter from GenericUtil.getObj(this, 0) and attaches
 * itself, then binds the views. It then runs initData, which calls the subclass's setTvTitle and
 * setHeaderItem and builds the XRecyclerView, and finally runs both loadData hooks. Subclasses
 * supply the adapter through initAdapter, may fill mDatas and add header or footer views, and
 * receive refresh, load-more and tab taps through the listeners set with setListener and
 * setTabSelectListener. The presenter is detached in onDestroy.
 */
package com.selvanor.zhifu.loan.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.utils.DensityUtils;
import com.selvanor.zhifu.loan.utils.GenericUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<P extends BasePresenter,T> extends FragmentActivity implements BaseView {
    public P mPresenter;
    public Context mContext = null;

    public List<T> mDatas=new ArrayList<>();
    public BaseRecyclerAdapter<T> mBaseRecyclerAdapter;

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.rg_header_item)
    RadioGroup rgHeader;
    @BindView(R.id.xr_my_list)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tv_no_data)
    View tvNoData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base_list);
        // Unchecked cast. A null result skips attaching, and mPresenter stays null for the
        // subclass to handle.
        mPresenter = (P) GenericUtil.getObj(this,0);
        if (mPresenter != null)
            mPresenter.attachView(this);
        // Binding has to come before initData, because setTvTitle, setHeaderItem and
        // initRecyclerView use the bound tvTitle, rgHeader and mXRecyclerView.
        ButterKnife.bind(this);
        initData();
        loadData();
        // Both hooks are empty here; the second hands subclasses the list and its empty-state
        // view.
        loadData(mXRecyclerView,tvNoData);
    }

    protected  void initData(){
        setTvTitle();
        setHeaderItem();
        initRecyclerView();
    }
    View headView;
    /**
     * Empty hook where subclasses call addHeadView or addFootView.
     */
    protected void addHeaderOrFootView(){

    }

    protected void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(manager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(22);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Called before initAdapter and setAdapter, so header and footer views are already on the
        // list when the adapter is attached.
        addHeaderOrFootView();
        initAdapter();
        mXRecyclerView.setAdapter(mBaseRecyclerAdapter);
        // Events go to mListener, which is looked up at each callback, so it may be set after this
        // point; while it is null, refresh and load-more reach nobody.
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener(){

            @Override
            public void onRefresh() {
                if(mListener!=null){
                    mListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if(mListener!=null){
                    mListener.onLoadMore();
                }
            }
        });
    }

    protected  void  loadData(){

    }
    protected  void  loadData(XRecyclerView mRecyclerView,View tvNoData){

    }

    protected abstract void setTvTitle();

    /**
     * A null or empty title leaves the current text unchanged.
     */
    protected void setTvTitle(String title){
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    protected abstract void setHeaderItem();

    /**
     * Builds one equal-weight button per string, tags it with its index and marks the first as
     * selected; str must not be null. Selection uses the view's selected state for the selector
     * background, not the RadioGroup checked state.
     */
    protected void  setHeaderItem(String[] str){
        for (int i = 0; i < str.length; i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setButtonDrawable(android.R.color.white);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            radioButton.setTextSize(14);
            radioButton.setPadding(0, DensityUtils.dp2px(mContext, 10), 0, DensityUtils.dp2px(mContext, 10));
            radioButton.setText(str[i]);
            radioButton.setBackgroundResource(R.drawable.selector_header_item_rb_red);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTag(i);
            if (i == 0) {
                radioButton.setSelected(true);
            } else {
                radioButton.setSelected(false);
            }
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assumes rgHeader holds only these buttons, in the order they were added, so
                    // each tag equals its child index. For tabs {A, B, C}, tapping B (tag 1)
                    // selects child 1, calls select(1) and deselects children 0 and 2.
                    for (int j = 0; j < rgHeader.getChildCount(); j++) {
                        RadioButton radBtn = (RadioButton) rgHeader.getChildAt(j);
                        if ((int) v.getTag() == j) {
                            radBtn.setSelected(true);
                            if(mTabSelectListener!=null){
                                mTabSelectListener.select(j);
                            }
                        } else {
                            radBtn.setSelected(false);
                        }
                    }
                }
            });
            rgHeader.addView(radioButton);
        }
    }

    public void addHeadView(int resId){
        // The content view is passed only for layout params. attachToRoot is false, so the view
        // goes into the list and not the window. Each call replaces headView.
        headView = LayoutInflater.from(this).inflate(resId, (ViewGroup) findViewById(android.R.id.content), false);
        mXRecyclerView.addHeaderView(headView);
    }

    public View  getView(int resId){
        // Searches the most recently added head view; addHeadView must have been called first or
        // headView is null.
        return  headView.findViewById(resId);
    }

    public void addFootView(int resId){
        View footView = LayoutInflater.from(this).inflate(resId, (ViewGroup) findViewById(android.R.id.content), false);
        mXRecyclerView.setFootView(footView);
    }

    protected abstract void initAdapter();


    public void show(String msgToast) {
        ToastUtil.show(msgToast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking; each onResume here is paired with the onPause call below.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // A null or empty url is skipped, leaving the image view as it was. RGB_565 uses 2
            // bytes per pixel instead of 4 for ARGB_8888 and has no alpha.
            Picasso.with(DeviceConfig.context.getApplicationContext())
                    .load(url).config(Bitmap.Config.RGB_565).into(imageView);
        }
    }

    /**
     * 在此处屏蔽 手机字体大小对软件的影响
     */
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults puts fontScale back to 1, so sp text ignores the system font size; this
        // runs on every getResources call.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }



    public void stopRefreshAndLoadMore(){
        // Ends both indicators, whichever one was running.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }

    public void scorllToFirst(){
        mXRecyclerView.scrollToPosition(0);
    }

    public interface XRecyclerViewLoadingListener{
        void onRefresh();
        void  onLoadMore();
    }

    XRecyclerViewLoadingListener mListener;

    TabSelectListener mTabSelectListener;

    public void setTabSelectListener(TabSelectListener tabSelectListener){
          mTabSelectListener=tabSelectListener;
    }

    public void setListener(XRecyclerViewLoadingListener listener){
        mListener=listener;
    }

    public void showListSuccess(){
        mXRecyclerView.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
    }

    public void showNoData(String noData){
        // The noData text is not used, and the list's visibility is left as it was.
        tvNoData.setVisibility(View.VISIBLE);
    }

    public  void  setCanNotLoadMore(){
        mXRecyclerView.setLoadingMoreEnabled(false);
    }

    public void setCanLoadMore(){
        mXRecyclerView.setLoadingMoreEnabled(true);
    }

    public  interface TabSelectListener{
        void  select(int position);
    }
}
