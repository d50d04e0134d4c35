/*
 * Shows the remark extra as scrollable text under the title 项目描述.
 */
package com.selvanor.zhifu.loan.famouscarloan.investlist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/** 项目描述（intent: remark） */
public class InfoDetailAc extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("项目描述");
		TextView text = new TextView(this);
		// 16 dp converted to pixels by screen density; at density 2.0 the padding is 32 px on each
		// side.
		int p = (int) (16 * getResources().getDisplayMetrics().density);
		text.setPadding(p, p, p, p);
		text.setText(getIntent().getStringExtra("remark"));
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text);
		setContentView(scroll);
	}
}
