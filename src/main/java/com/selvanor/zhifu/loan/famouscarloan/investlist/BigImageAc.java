/*
 * Full-screen viewer for one image: the url extra is loaded into an ImageView that fills the
 * window, the name extra becomes the title, and a tap anywhere on the image closes the screen.
 */
package com.selvanor.zhifu.loan.famouscarloan.investlist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import net.tsz.afinal.FinalBitmap;

/** 车辆图片大图（intent: url, name）；点击关闭 */
public class BigImageAc extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("name"));
		ImageView image = new ImageView(this);
		// FIT_CENTER scales the whole image to fit without cropping.
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(image);
		FinalBitmap.create(this).display(image, getIntent().getStringExtra("url"));
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
