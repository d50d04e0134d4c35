/*
 * Hosts two tabbed pages, site notices and media reports, in a ViewPager whose tabs can be tapped
 * or swiped. Selecting a page switches the tab underline and text colours, and the media list is
 * requested only the first time its page is selected. The activity also listens on the default
 * EventBus for string events; on the login-success event it closes itself and posts a different
 * login event. It registers in initData and unregisters in onDestroy.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;
import com.selvanor.zhifu.loan.ui.more.news.fragment.MediaFragment;
import com.selvanor.zhifu.loan.ui.more.news.fragment.NoticeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网站公告页面
 */
public class NewsActivity extends BaseSimpleActivity{
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.news_info_notice)
    TextView tvNotice;
    @BindView(R.id.news_info_media)
    TextView tvMedia;
    @BindView(R.id.vp_news_info_rv_page)
    ViewPager viewPager;
    @BindView(R.id.view_invest_click_line1)
    View clickLine1;
    @BindView(R.id.view_invest_click_line2)
    View clickLine2;


    private int pagePosition;//当前页：网站公告=0，媒体报道=1
    private NoticeFragment mNoticeFragment;
    private MediaFragment mMediaFragment;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * True until the media page is first selected; after that this class does not request the
     * media list again.
     */
    private boolean isFirst;

    @Override
    protected void setContentView() {setContentView(R.layout.activity_notice);}

    @Override
    protected void initData() {
        // pagePosition starts at 0, matching the page the ViewPager shows first, so onPageSelected
        // reacts only to real changes.
        pagePosition = 0;
        isFirst = true;
        refreshUnComplete = false;
        // Registration needs the @Subscribe method below and is balanced by unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.more_news);
        tvNotice.setText(R.string.site_notice);
        tvMedia.setText(R.string.media_report);
        mNoticeFragment = new NoticeFragment();
        mMediaFragment = new MediaFragment();

        // List order sets the page index: notices at 0 and media at 1, matching onClick and
        // onPageSelected.
        fragments.add(mNoticeFragment);
        fragments.add(mMediaFragment);

        FragmentManager fm = getSupportFragmentManager();
        // The adapter reads the shared fragments list, so the list must be filled before this
        // call.
        viewPager.setAdapter(new MyPagerAdapter(fm));
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * When true, selecting the notice page clears the flag and reloads page 1 of the notice list.
     */
    private boolean refreshUnComplete;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String refreshType) {
        // Putting the literal first means a null refreshType just compares false; any other string
        // is ignored.
        if ("news_jump_login_success_showFragment_account".equals(refreshType)) {
            //关闭本页并转发登录成功事件
            finish();
            // finish() only schedules the close, so this activity is still registered at this
            // point. It receives its own posted string, which does not match and is ignored.
            EventBus.getDefault().post("login_success_showFragment_account");
        }
    }

    @OnClick({R.id.news_info_notice, R.id.news_info_media})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.news_info_notice:
                // onPageSelected then updates the tabs, and its pagePosition check makes a repeat
                // tap on the current tab harmless.
                viewPager.setCurrentItem(0);
                break;
            case R.id.news_info_media:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Hands out the two prebuilt fragments from the list instead of creating new ones for each
     * position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Not calling super keeps each fragment attached when it scrolls out of range, so its
         * loaded list survives.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            //不销毁页面，保留已创建的fragment
        }
    }

    //viewPager滑动监听事件
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // The guard skips all work when this page is already current, as for the
                    // initial page 0.
                    if (pagePosition != 0) {
                        pagePosition = 0;
                        clickLine1.setVisibility(View.VISIBLE);
                        clickLine2.setVisibility(View.INVISIBLE);
                        tvNotice.setTextColor(getResources().getColor(R.color.zjls_5));
                        tvMedia.setTextColor(getResources().getColor(R.color.textcolor_light_black));
                        if (refreshUnComplete) {
                            refreshUnComplete = false;
                            mNoticeFragment.getNoticeList(1);
                        }
                    }
                    break;
                case 1:
                    if (pagePosition != 1) {
                        pagePosition = 1;
                        clickLine1.setVisibility(View.INVISIBLE);
                        clickLine2.setVisibility(View.VISIBLE);
                        tvMedia.setTextColor(getResources().getColor(R.color.zjls_5));
                        tvNotice.setTextColor(getResources().getColor(R.color.textcolor_light_black));
                        // The first visit to page 1 requests page 1 of the media list; later
                        // visits only restyle the tabs.
                        if (isFirst) {
                            isFirst = false;
                            mMediaFragment.getMediaList(1);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



}
