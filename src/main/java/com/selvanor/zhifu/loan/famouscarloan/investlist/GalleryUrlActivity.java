/*
 * Pager over the image urls stored in MyApplication: each page builds an ImageView on demand and
 * FinalBitmap loads the url into it, while names supplies the title as pages change.
 */
package com.selvanor.zhifu.loan.famouscarloan.investlist;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvanor.zhifu.loan.MyApplication;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

/**
 * 车辆图片浏览：翻看标的全部车辆图片（MyApplication 的 picUrls/picNames，由详情页存入），从 intent 的
 * position 开始；标题为当前图片的类别名称。
 */
public class GalleryUrlActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once from the shared application object; names is indexed by the same page position
		// as urls.
		final ArrayList<String> urls = MyApplication.getInstance().getPicUrls();
		final ArrayList<String> names = MyApplication.getInstance().getPicNames();
		final FinalBitmap fb = FinalBitmap.create(this);
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Pages are the ImageViews themselves, so the key returned by instantiateItem is
				// compared by identity.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(GalleryUrlActivity.this);
				fb.display(image, urls.get(position));
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removing the view lets the pager drop pages far from the current one; they are
				// rebuilt when the user returns.
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setTitle(names.get(position));
			}
		});
		setContentView(pager);
		// A missing position extra starts at the first image; the name extra is the title until a
		// page change replaces it.
		int position = getIntent().getIntExtra("position", 0);
		setTitle(getIntent().getStringExtra("name"));
		pager.setCurrentItem(position);
	}
}
