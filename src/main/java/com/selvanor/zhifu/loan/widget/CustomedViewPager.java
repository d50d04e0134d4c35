/*
 * A ViewPager that reports every touch it receives as handled, and that changes how nested
 * ViewPagers count as scrollable when it decides whether a drag belongs to a child.
 */
package com.selvanor.zhifu.loan.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class CustomedViewPager extends ViewPager {
	private ListView listView = null;

	public CustomedViewPager(Context context) {
		super(context);
	}

	public CustomedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListView(ListView listView) {
		this.listView = null;
		this.listView = listView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		super.onTouchEvent(ev);
		// Reports the event as consumed whatever the superclass decided, so the rest of the
		// gesture keeps coming here.
		return true;
	}

	@Override
	protected boolean canScroll(View viewList, boolean flag, int direction, int x, int y) {
		boolean result = false;
		if (viewList instanceof ViewPager) {
			// 内嵌的ViewPager仅在第一页时视为可滚动
			int count = ((ViewPager) viewList).getCurrentItem();
			// A child pager on page 0 keeps the drag; on any later page this pager takes the
			// swipe.
			result = count == 0;
		} else {
			result = super.canScroll(viewList, flag, direction, x, y);
		}

		return result;

	}

}
