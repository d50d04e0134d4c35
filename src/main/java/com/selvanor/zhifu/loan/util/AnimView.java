/*
 * Plays a numbered sequence of asset images as a frame animation, stretched over a device-sized
 * rectangle. startPlay picks one of two modes: state 0 plays a ten-frame block through the update
 * runnable, and state 2 plays a whole folder of pageall frames through updateb2. Both runnables
 * load one frame, advance index, invalidate so onDraw paints it, and then repost themselves on the
 * same Handler. Only the state-2 path calls StopListener.stop once its last frame has been loaded.
 */
package com.selvanor.zhifu.loan.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

/**
 * 播放图片 动画 类
 */
public class AnimView extends View {

	private Bitmap current = null;
	private Context context;
	/**
	 * 1000 / FPS is integer division, giving 2 ms as the target frame interval for the update
	 * runnable.
	 */
	private int FPS = 400;
	private Rect rect_device = null;
	private boolean show = false;
	private int level = 0;
	private int showState = 0;
	/**
	 * Frame count for state 2. Level 0 to 3 sets it to 65, 30, 27 or 25; any other level keeps the
	 * previous value.
	 */
	private int pageall = 65;

	private int pos = 0;
	private int index = 0;
	private long lastTime = 0;
	private long currentTime = 0;
	private Handler mHandler;

	private StopListener listener;

	public AnimView(Context context) {
		super(context);
		this.context = context;
		mHandler = new Handler();
	}

	public AnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		mHandler = new Handler();
	}

	/**
	 * @return the listener
	 */
	public StopListener getListener() {
		return listener;
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setListener(StopListener listener) {
		this.listener = listener;
	}

	/**
	 * 启动播放图片
	 * 
	 * @param _level
	 */
	public void startPlay(int _level, int _state) {
		showState = _state;
		currentTime = System.currentTimeMillis();
		if (showState == 0) {
			rect_device = new Rect(0, 0, 640, 960);
			// A level maps to a block of ten frames. For example, _level 2 gives index 10 and
			// level 19, so frames 10 to 19 play.
			index = (_level - 1) * 10;
			level = _level * 10 - 1;
			// pos is not set in this branch, so the frames come from "launch" + pos using whatever
			// pos holds: 0, unless an earlier state-2 call changed it.
			mHandler.post(update);
			// Frame (Constant.l + 1) * 10 - 1 is passed through Tool.sBitmap at 640x960 and stored
			// in the shared Constant.ice.
			Bitmap s = Loader.loadBitmap("launch1/anim_launch1_" + ((Constant.l + 1) * 10 - 1) + ".png", this);
			Constant.ice = Tool.sBitmap(s, 640, 960);
		} else if (showState == 2) {
			if (_level == 0)
				pageall = 65;
			else if (_level == 1)
				pageall = 30;
			else if (_level == 2)
				pageall = 27;
			else if (_level == 3)
				pageall = 25;
			// This cast needs the view to have been created with an Activity context.
			Activity act = (Activity) context;
			WindowManager wm = act.getWindowManager();
			int window_width = wm.getDefaultDisplay().getWidth();
			int window_height = wm.getDefaultDisplay().getHeight();
			rect_device = new Rect(0, 0, window_width, window_height);
			index = 0;
			pos = _level;
			mHandler.post(updateb2);
			// The final frame of the chosen folder, index pageall - 1, is stored in Constant.ice.
			Constant.ice = Loader.loadBitmap("launch" + pos + "/anim_launch1_" + (pageall - 1) + ".png", this);
		}
	}

	public void onDraw(Canvas canvas) {
		if (show) {
			// Each draw passes the frame through Tool.rotate with 0 and keeps the result as
			// current.
			current = Tool.rotate(current, 0);
			canvas.drawBitmap(current, new Rect(0, 0, current.getWidth(), current.getHeight()), rect_device, null);
		}
	}

	private Runnable update = new Runnable() {

		@Override
		public void run() {
			if (index < level + 1) {
				show = true;
				lastTime = System.currentTimeMillis();
				// 加载当前帧图片
				if (current != null)
					current.recycle();
				System.out.println("--+launch" + pos + "/anim_launch1_" + index + ".png");
				current = Loader.loadBitmap("launch" + pos + "/anim_launch1_" + index + ".png", AnimView.this);

				index++;
				// Clamps index to level + 1, so the guard above ends the loop after the last
				// frame.
				index = index > level + 1 ? level + 1 : index;
				AnimView.this.invalidate();
				currentTime = System.currentTimeMillis();
				// If loading took less than the interval, only the rest is waited. For example, 1
				// ms elapsed gives postDelayed of 2 - 1 = 1 ms.
				if (currentTime - lastTime < 1000 / FPS) {

					mHandler.postDelayed(update, 1000 / FPS - (currentTime - lastTime));

				} else {
					mHandler.post(update);
				}

			}

		}

	};

	/**
	 * 新的动画 元素播放
	 */
	private Runnable updateb2 = new Runnable() {

		@Override
		public void run() {
			if (index < pageall) {
				show = true;
				lastTime = System.currentTimeMillis();
				// 加载当前帧图片
				if (current != null)
					current.recycle();
				System.out.println("--launch" + pos + "/anim_launch1_" + index + ".png");
				current = Loader.loadBitmap("launch" + pos + "/anim_launch1_" + index + ".png", AnimView.this);

				index++;
				index = index > pageall ? pageall : index;
				AnimView.this.invalidate();
				currentTime = System.currentTimeMillis();
				// State 2 uses a fixed 20 ms delay, whatever the load time was.
				mHandler.postDelayed(updateb2, 20);
			} else {
				// Runs once index reaches pageall. The runnable does not repost after that, so
				// playback stops.
				if (listener != null)
					listener.stop();
			}

		}

	};

	public interface StopListener {
		public void stop();
	}

}
