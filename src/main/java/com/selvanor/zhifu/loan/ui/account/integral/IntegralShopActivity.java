/*
 * Shows a points mall home screen: a two-column product grid under a header holding a banner, the
 * user's points and shortcut links to other points screens. initData builds the list and header,
 * then the adapter, then requests page one through the presenter. Pull-to-refresh, load-more and
 * the reload button all go through getNetData. The presenter answers in getProductInfoListSuccess
 * or getProductInfoListFailed, which reset or append to the shared mList and keep the page counter
 * in step. Each onResume rereads the token and either fetches the user's points and banners, which
 * fill the header, or closes the screen when no one is logged in.
 */
package com.selvanor.zhifu.loan.ui.account.integral;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.IntegralAddressRes;
import com.selvanor.zhifu.loan.bean.IntegralShopDetail;
import com.selvanor.zhifu.loan.bean.IntrgralShopListRes;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.UserBanner;
import com.selvanor.zhifu.loan.bean.Userinfo;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.http.load.ListDataLoadHandler;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopConstract;
import com.selvanor.zhifu.loan.ui.account.integral.mvp.IntegralShopPresenter;
import com.selvanor.zhifu.loan.ui.home.HomeBannerWebActivity;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.StringUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.view.GlideImageLoader;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.utils.DeviceConfig;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is inherited from the base class as mPresenter, and this activity implements the
 * view callbacks that the presenter answers through.
 */
public class IntegralShopActivity extends BasePresenterActivity<IntegralShopPresenter> implements IntegralShopConstract.IntegralShopView {
    @BindView(R.id.xr_my_shop)
    XRecyclerView mRecyclerView;/*商城列表*/
    @BindView(R.id.no_shop_list_layout)
    View refreshView;
    @BindView(R.id.tv_bond_nodata_list)
	TextView tvNodate;

    /**
     * Created in initRecyclerView, so it is null until initData has run; every later callback uses
     * it to stop animations or switch the empty and no-network states.
     */
    private ListDataLoadHandler listLoadHandler;
    /*默认当前页数*/
    private int page = 1;
    /*默认每页条数*/
    private int p_num = 20;
    /*定义RecyclerView适配器*/
    BaseRecyclerAdapter<IntrgralShopListRes> mBaseAdapter;
    /*数据源*/
    private List<IntrgralShopListRes> mList = new ArrayList<>();
    private List<IntrgralShopListRes> mListItem = new ArrayList<>();
    private RelativeLayout rlAllshop;
    private Banner banner;
    View headerView;
    TextView tvMember,tvGuoqi,tvIntegd,tvTime,tvIntegraltask;

	@BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    private TextView tvIntegralOrder,tvOrder,tvIntegdetails;
    /**
     * Banner image URLs, emptied and refilled on each user-info response.
     */
    private ArrayList<String> images=new ArrayList<>();
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_integral_shop_home);
    }

    @Override
    protected void initData() {
    	// Order matters: the list and header must exist before the adapter and reload listener are
    	// attached, and the load handler must be set up before the first request's callbacks use
    	// it.
    	tvTitle.setText("商城首页");
        initRecyclerView();
        initAdapter();
        getNetData(page);
    }

    /*初始化RecyclerView*/
    private void initRecyclerView() {
        listLoadHandler = new ListDataLoadHandler();
        //两列显示
        GridLayoutManager mGridLayout = new GridLayoutManager(this, 2);

        //设置布局管理器
        mGridLayout.setOrientation(GridLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the two-column grid is attached; bindData sets its margins on the assumption that
        // items sit in left and right cells.
        mRecyclerView.setLayoutManager(mGridLayout);

        //设置刷新样式
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        //设置刷新时间
        long lastRefTime= SharePrefUtil.getLastUpdateTime(this,"shoplist");
        mRecyclerView.setLastRefreshTime(lastRefTime);

        // The header is inflated without a parent and added to the list, so its views are looked
        // up on headerView rather than through the activity's bindings.
        headerView= View.inflate(this,R.layout.header_shop,null);
        banner=(Banner) headerView.findViewById(R.id.banner);
        tvIntegralOrder=(TextView) headerView.findViewById(R.id.tv_integral_order);
        rlAllshop=(RelativeLayout) headerView.findViewById(R.id.rl_all_shop);
        tvOrder=(TextView) headerView.findViewById(R.id.tv_integral_order);
        tvIntegdetails=(TextView) headerView.findViewById(R.id.tv_integration_details);
        tvIntegraltask=(TextView) headerView.findViewById(R.id.tv_integral_task);
        tvIntegd=(TextView) headerView.findViewById(R.id.tv_integral);
        tvTime=(TextView) headerView.findViewById(R.id.tv_guoqi_time);
        tvGuoqi=(TextView) headerView.findViewById(R.id.tv_guoqi);
        tvMember=(TextView) headerView.findViewById(R.id.tv_equity_statement);
        mRecyclerView.addHeaderView(headerView);

        // The handler needs the context, list and empty-state view before any callback calls
        // stopRefreshAndLoadMore, noNet or noData on it.
        listLoadHandler.setContext(mContext);
        listLoadHandler.setRefreshView(refreshView);
        listLoadHandler.setRecyclerView(mRecyclerView);
        listLoadHandler.setNoDataDrawable(R.drawable.nodata_view);

        rlAllshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralShopActivity.this,IntegralShopListActivity.class));
            }
        });

        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralShopActivity.this,IntegralOrderActivity.class));
            }
        });

        tvIntegdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralShopActivity.this,IntegrationDetailsActivity.class));
            }
        });
        tvIntegraltask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralShopActivity.this,IntegralTaskActivity.class));
            }
        });
        tvMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralShopActivity.this,MemberauthorityActivit.class));
            }
        });
        //添加下拉刷新和上拉加载监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page; the success callback then clears mList
                // before adding the new items.
                page = 1;
                getNetData(page);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request and is lowered again if the request fails
                // or there is no network, so the next load-more asks for the same page again.
                page++;
                getNetData(page);
            }
        });
    }
    /*初始化适配器*/
    private void initAdapter() {
        // The adapter reads mList directly, so items added there only appear after
        // notifyDataSetChanged.
        mBaseAdapter = new BaseRecyclerAdapter<IntrgralShopListRes>(mContext, mList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.item_shop;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, final IntrgralShopListRes item) {
            	final ImageView imageLift= holder.getImageView(R.id.im_product);;
            	TextView tvItemTitle=holder.getTextView(R.id.tv_name);
                TextView tvConvertRun=holder.getTextView(R.id.tv_totol_oder);
                TextView tvIntegralHint=holder.getTextView(R.id.tv_oder);
				ImageView imStaus=holder.getImageView(R.id.im_status);
                ImageView ivVip=holder.getImageView(R.id.iv_vip);
                LinearLayout llShop=(LinearLayout) holder.getView(R.id.ll_shop);
                View llShopdetail=holder.getView(R.id.ll_shop_detail);
                // The points price is struck through, while the sRebate value is shown plainly in
                // its own view.
                tvIntegralHint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvIntegralHint.setText(item.getsIntegralPrice()+"积分");
                tvItemTitle.setText(item.getsName());
                tvConvertRun.setText(""+item.getsRebate());
                // Even positions get margins 10 left and 5 right, odd ones 5 left and 10 right
                // (pixels); with even items in the left column, each outer edge gets 10 and the
                // gap between the columns totals 5 + 5 = 10.
                if (position %2==0){
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10,0,5,10);
                    llShop.setLayoutParams(layoutParams);
                }else {
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(5,0,10,10);
                    llShop.setLayoutParams(layoutParams);
                }
                // Grades 1 to 7 of a VIP item each pick a badge icon; grade 0 and non-VIP items
                // hide the badge.
                if (item.isbIsVIP()){
                    if (item.getiGrade()==1){
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_ordinary);
                    }else if (item.getiGrade()==2){
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_silver);
                    }else if (item.getiGrade()==3){
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_gold);
                    }else if (item.getiGrade()==4){
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_platinum);
                    }else if (item.getiGrade()==5){
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_black);
                    }else if (item.getiGrade()==6){
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_diamonds);
                    }else if (item.getiGrade()==7){
                        ivVip.setVisibility(View.VISIBLE);
                        ivVip.setImageResource(R.drawable.icon_diamond);
                    }else if (item.getiGrade()==0){
                        ivVip.setVisibility(View.GONE);
                    }
                }else {
                    ivVip.setVisibility(View.GONE);
                }
                // State 2 shows the status overlay and state 1 hides it.
                if (item.getiState()==2){
                    imStaus.setVisibility(View.VISIBLE);
                }else if(item.getiState()==1) {
                    imStaus.setVisibility(View.GONE);
                }
                //无封面或加载失败时显示默认图片
                if (!TextUtils.isEmpty(item.getsCover())) {
					// The cover URL passes through StringUtils.utf8Togb2312 before loading, and
					// RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
					Picasso.with(mContext).load(StringUtils.utf8Togb2312(item.getsCover()))
							.config(Bitmap.Config.RGB_565)
							 .into(imageLift, new com.squareup.picasso.Callback() {
								@Override
								public void onSuccess() {

								}
								@Override
								public void onError() {
									// A failed load falls back to the same default image as a
									// missing cover.
									imageLift.setImageResource(R.drawable.icon_shop);
								}
							});
				} else {
					imageLift.setImageResource(R.drawable.icon_shop);
				}

                llShopdetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转商品详情页,传递商品id 查询商品详情
                        Intent intent=new Intent(mContext, IntegralShopDetailActivity.class);
                        // The detail screen receives the item's id and cover URL and is started
                        // for a result with request code 2457.
                        intent.putExtra("id",item.getId());
                        intent.putExtra("sCover",item.getsCover());
                        startActivityForResult(intent, 2457);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mBaseAdapter);
        /*重新加载监听*/
        listLoadHandler.setOnReloadClickListener(new ListDataLoadHandler.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                // Reload restarts from the first page, just as pull-to-refresh does.
                page = 1;
                getNetData(page);
            }
        });
    }

    /**
     * 获取商品信息
     *  @param page 当前页
     */
    public void getNetData(int page) {
        // The parameter is the page sent; the field this.page is rolled back only when there is no
        // network, so a retried load-more asks for the same page.
        if (NetUtils.isConnected(mContext)) {
            mPresenter.getProductInfoList(page, p_num, 1);//获取商品信息列表
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
            if (this.page > 1) {
                this.page--;
            }
            listLoadHandler.noNet();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token is reread from preferences on each resume, before the login check, so the
        // check runs again every time the screen comes back into view.
        MyApplication.token= SharePrefUtil.getUserInfoString(this,"token","");
        if (MyApplication.isLogin()){
            mPresenter.getUserinfo();//如果用户已登录请求接口，获取用户积分信息
        }else {
            //未登录则关闭页面
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 获取所有商品信息
     * @param result
     */
    @Override
    public void getProductInfoListSuccess(Result<List<IntrgralShopListRes>> mResult, List<IntrgralShopListRes> result) {
        mListItem.clear();
        // The time of this success is shown on the list and stored under "shoplist" for the next
        // launch.
        long currTime = System.currentTimeMillis();//获取当前时间
        mRecyclerView.setLastRefreshTime(currTime);
        SharePrefUtil.setLastUpdateTime(mContext,"shoplist");
        // Both animations stop before any branch, so they end even when the page comes back empty.
        listLoadHandler.stopRefreshAndLoadMore();
         if (result!=null && result.size()>0){
            mListItem=result;
             Log.i("ShopList", "newsInfo----"+result.toString());
             tvNodate.setVisibility(View.GONE);
            // Page one replaces the list and later pages append; for example, a refresh returning
            // 20 items leaves mList at 20, and the next load-more of 20 brings it to 40.
            if (page == 1) {
                mList.clear();
            }
            // Load-more stays available while page is below the server's PageCount; with PageCount
            // 3, pages 1 and 2 allow it and page 3 turns it off.
            if (page < mResult.PageCount) {
                listLoadHandler.setCanLoadMore();
            }else {
                listLoadHandler.setCanNotLoadMore();
            }
            if (result!=null  && result.size()>0){
                mList.addAll(result);
            }
             mBaseAdapter.notifyDataSetChanged();
        }else {
            // An empty or null page shows the no-data text and turns off load-more, while mList
            // keeps its earlier items.
            tvNodate.setVisibility(View.VISIBLE);
            listLoadHandler.setCanNotLoadMore();
        }
    }
    @Override
    public void getProductInfoListFailed(Result mResult) {
        Log.i("IntegralShop",  "加载失败了");
        listLoadHandler.stopRefreshAndLoadMore();
        // Undoes the load-more increment so the next attempt asks for the same page; page 1 stays
        // at 1.
        if (page > 1) {
            page--;
        }
        ToastUtil.show(mContext, "获取数据失败");

    }
    @Override
    public void getProductInfoDetailFailed() {

    }

    @Override
    public void getProductInfoDetailSuccess(IntegralShopDetail shopDetailRes) {

    }

    @Override
    public void getProductAddressSuccess(List<IntegralAddressRes> addressResList) {

    }

    @Override
    public void getProductAddressFailed() {

    }

    @Override
    public void getUserinfoSuccess(final Userinfo userinfo) {
        Log.i("IntegralShop",String.valueOf(userinfo));
        // The banner list is rebuilt on each call because onResume can request user info many
        // times.
        images.clear();
        if (userinfo!=null) {
            tvIntegd.setText(""+userinfo.iIntegral);
            tvTime.setText("过期时间(" + userinfo.sOverTime + ")");
            tvGuoqi.setText("" +userinfo.iOverIntegral);
            if (userinfo.OutBanner!=null) {
                for (int i=0;i<userinfo.OutBanner.size();i++){
                    images.add(userinfo.OutBanner.get(i).image);
                }
            }
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(images);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The listener captures this userinfo, so the position is checked against its
                    // OutBanner list; clicks are ignored when that list is empty or the position
                    // is out of range, and banners with an empty href open nothing.
                    if (userinfo.OutBanner==null || userinfo.OutBanner.size() <= 0)
                        return;
                    int temp = position;
                    if (temp >= 0 && temp < userinfo.OutBanner.size()){
                        UserBanner userBanner = userinfo.OutBanner.get(temp);
                        if (!userBanner.href.isEmpty()){
                            String url = userBanner.href;
                            Intent intent = new Intent();
                            // The intent's component is built from DeviceConfig.context, but the
                            // intent is started from this activity, carrying the banner's url and
                            // title.
                            intent.setClass(DeviceConfig.context, HomeBannerWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", userBanner.title);
                            startActivity(intent);
                        }
                    }
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();

            // Header data arriving switches the load handler to its data state; a null userinfo or
            // a failed request shows the no-data message instead.
            listLoadHandler.beData();
        }else{
            listLoadHandler.noData(R.string.no_data_info);
        }
    }

    @Override
    public void getUserinfoFail() {
        Log.i("IntegralShop","请求失败");
        listLoadHandler.noData(R.string.no_data_info);
    }



}
