/*
 * Shows a set number of animated pages in a ViewPager that can advance on a timer, and starts each
 * page's animation when it becomes selected. initial builds the pages and must run before
 * startSlide or updateVIew. startSlide's background task bumps currentItem and posts to a Handler,
 * which moves the pager on the view's thread, and page selections write currentItem back. While a
 * page's animation plays, isrun makes this layout intercept all touches; the page's stop callback
 * clears it so touches reach the pages again. A click on the page at index 3 opens the main screen
 * and finishes the hosting Activity.
 */
package com.selvanor.zhifu.loan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.util.AnimView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 *动画广告
 *
 */
public class AnimAdvertView extends LinearLayout {
	public AnimAdvertView(Context context) {
		super(context);
		this.context=context;
	}

	public AnimAdvertView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}

	public AnimAdvertView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
	}
	private ViewPager viewPager;
	private Context context;
	private List<AnimView> imageViews;
	private MyAdapter adapter;
	private ScheduledExecutorService scheduledExecutorService;
	/**
	 * Page the pager is on or should move to next; written both by the timer thread and by page
	 * selection.
	 */
	private int currentItem=0;
	private List<Boolean> bools=new ArrayList<Boolean>();
	/**
	 * True while the current page's animation plays; onInterceptTouchEvent returns it.
	 */
	private boolean isrun=true;
	/**
	 * 初始化
	 * @param num 动画页数量
	 */
	public void initial(int num){

		adapter=new MyAdapter();
		// The inflated layout must contain a ViewPager with the id viewpager.
		LinearLayout view=(LinearLayout)LinearLayout.inflate(context, R.layout.layout_advert, null);
        imageViews=new ArrayList<AnimView>();
        // Each page's id equals its index; num should be at least 1, since updateVIew(0) below
        // reads the first page.
        for (int i = 0; i <num; i++) {
			AnimView imageView=new AnimView(context);
			imageView.setId(i);
			bools.add(false);
			imageViews.add(imageView);
		}

        viewPager=(ViewPager)view.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
		viewPager.setCurrentItem(0);
		// Starts the first page's animation directly instead of waiting for a page-selection
		// callback.
		updateVIew(0);
		addView(view);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}


	/**
	 * Created during construction, so it runs on the thread that built the view; the timer posts
	 * here rather than touching the pager from its own thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(currentItem);
		};
	};
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true keeps touches from reaching the pages while an animation plays.
		return isrun;
	}
	
	/**
	 * 开始轮播图切换
	 */
	public void startSlide() {
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// First advance after 3 seconds, then one every 2 seconds.
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 3, 2,TimeUnit.SECONDS);
	}

	/**
	 * 停止轮播图切换
	 */
	public void stopSlide() {
		scheduledExecutorService.shutdown();
	}

	private class ScrollTask implements Runnable {

		public void run() {
			synchronized (viewPager) {
				// Wraps to the first page: with 4 pages, 3 becomes (3 + 1) % 4 = 0.
				currentItem = (currentItem + 1) % imageViews.size();
				handler.obtainMessage().sendToTarget();
			}
		}

	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageSelected(int pos) {
			// Keeps the timer in step with swipes, so the next automatic advance goes on from the
			// page the user chose.
			currentItem = pos;
			System.out.println("position--"+pos);
			updateVIew(pos);
		}
	}

	private class MyAdapter extends PagerAdapter {
		@Override
		public void finishUpdate(View container) {
		}

		/**
		 * 获得要滑动的控件的数目
		 */
		@Override
		public int getCount() {
			return imageViews.size();
		}

		/**
		 * 产生好滑动控件后，将其放入容器中，返回对象(控件)
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imageViews.get(position));
			// The page view itself is the key object, which isViewFromObject matches by identity.
			return imageViews.get(position);
		}

		/**
		 *将此位置的控件删除。
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
			
		}
		@Override
	    public int getItemPosition( Object object )    
	    {    
	        // Treats every page as changed, so notifyDataSetChanged rebuilds all pages.
	        return POSITION_NONE;    
	    }  
	}
	public void updateVIew(final int pos){
		
		AnimView iv=imageViews.get(pos);
	
		bools.set(pos, true);
		iv.startPlay(pos,2);
		isrun=true;
		iv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the page at index 3 reacts to clicks; the cast requires the view's context
				// to be an Activity.
				if(pos==3){
					Activity act=(Activity) context;
						Intent intent=new Intent(context, MainActivity.class);
						intent.putExtra("isFirst", true);
						act.startActivity(intent);
						act.finish();
				}
			}
		});
		// When the animation reports it has stopped, isrun turns false and touches pass through to
		// the page, which lets its click fire.
		iv.setListener(new AnimView.StopListener() {
			
			@Override
			public void stop() {
				isrun=false;
			}
		});
	}
	public interface CheckListener{
		public void change(int position);
	}
	public interface OnListener{
		public void toActivity();
	}
}
