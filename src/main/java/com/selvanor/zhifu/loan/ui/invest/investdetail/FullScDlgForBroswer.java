/*
 * Shows a list of car photos full screen in a dialog fragment that pages between them, opening at
 * a chosen index. newInstance copies the photos and the start position into the fragment
 * arguments, which the fragment framework keeps when it re-creates the fragment. onCreateView
 * reads them back, builds a ViewPager whose adapter loads each photo with Picasso into a zoomable
 * PhotoView, and jumps to the stored position. Tapping a photo dismisses the dialog.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.CarInfoPhoto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * @describe 车辆图片全屏浏览：左右滑动切换，双指缩放
 */
public class FullScDlgForBroswer extends DialogFragment {
    /**
     * Tag string for use when the dialog is added to a fragment manager.
     */
    public static final String TAG_NAME = "FullScDlgForBroswer";
    private static final String PHOTOS = "photos";
    private static final String POSITION = "position";

    public static FullScDlgForBroswer newInstance(Context context, List<CarInfoPhoto> photos, int position) {
        FullScDlgForBroswer dialog = new FullScDlgForBroswer();
        Bundle args = new Bundle();
        // Bundle stores parcelable lists only as ArrayList, so the incoming list is copied into
        // one; each CarInfoPhoto has to be Parcelable.
        args.putParcelableArrayList(PHOTOS, new ArrayList<>(photos));
        args.putInt(POSITION, position);
        dialog.setArguments(args);
        // Uses the platform's black full-screen theme without a title bar, so the pager covers the
        // whole screen.
        dialog.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the fragment having been built through newInstance; without arguments
        // getArguments() returns null and this line throws.
        final List<CarInfoPhoto> photos = getArguments().<CarInfoPhoto>getParcelableArrayList(PHOTOS);
        ViewPager pager = new ViewPager(getActivity());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                // Picasso loads each photo's path in the background and shows the small app image
                // if loading fails.
                Picasso.with(container.getContext()).load(photos.get(position).path)
                        .error(R.drawable.app_small).into(photoView);
                // 单击图片关闭浏览
                photoView.setOnViewTapListener((view, x, y) -> dismiss());
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter because ViewPager ignores setCurrentItem while it has no
        // adapter; an index past the end is clamped, so 5 with three photos opens the third.
        pager.setCurrentItem(getArguments().getInt(POSITION));
        return pager;
    }
}
