/*
 * Shows a swipeable row of full-screen guide images and leaves for the main screen when the last
 * one is tapped. The activity supplies its layout, then installs an inner pager adapter whose page
 * count and per-position image both come from the one image array. Tapping the final page calls
 * toMain, which starts MainActivity and closes this screen.
 */
package com.selvanor.zhifu.loan.ui.guide;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;

/**
 * 首次启动的引导页；点击最后一页进入主界面
 */
public class GuideActivity extends BaseSimpleActivity {

    /**
     * Filled by ButterKnife from the layout; initData dereferences it, so the binding has to be in
     * place before initData runs.
     */
    @BindView(R.id.activity_guide_viewpager)
    ViewPager mViewPager;

    /**
     * 引导图，依次显示
     */
    private final int[] mGuideImages = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3};

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void initData() {
        // The adapter reads the activity's image array directly, so adding or removing an entry
        // there changes both the page count and the clickable last page.
        mViewPager.setAdapter(new GuidePagerAdapter());
    }

    /**
     * 进入主界面，引导页关闭
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the guide from the back stack, so pressing Back in MainActivity does
        // not return here.
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mGuideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object returned by instantiateItem is the ImageView itself, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(mGuideImages[position]);
            // 只有最后一页可以点击进入
            if (position == mGuideImages.length - 1) {
                // Only the last index gets a listener; with three images that is position 2, so
                // taps on positions 0 and 1 do nothing.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toMain();
                    }
                });
            }
            // The page has to be added to the container here or the pager would never show it; it
            // fills the whole pager in both directions.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem added and returned for this position.
            container.removeView((View) object);
        }
    }
}
