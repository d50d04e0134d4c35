/*
 * Drives a verification-code button with a countdown. While the timer runs, the button is gray,
 * unclickable and shows the seconds left. onFinish restores its label, clickability and
 * background.
 */
package com.selvanor.zhifu.loan.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.selvanor.zhifu.loan.R;

public class CountAuthDownTimerUtils extends CountDownTimer {

	private Button mButtonView;

	public CountAuthDownTimerUtils(Button button, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.mButtonView = button;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mButtonView.setClickable(false);
		// Integer division truncates, so 59999 ms left shows "59秒".
		mButtonView.setText(millisUntilFinished / 1000 + "秒");
		mButtonView.setBackgroundResource(R.drawable.selector_button_code_gray);
	}

	@Override
	public void onFinish() {
		// Callers also call this to stop the countdown early, so the timer is cancelled here.
		cancel();
		mButtonView.setText("获取验证码");
		mButtonView.setClickable(true);
		mButtonView.setBackgroundResource(R.drawable.selector_code_button);
	}
}
