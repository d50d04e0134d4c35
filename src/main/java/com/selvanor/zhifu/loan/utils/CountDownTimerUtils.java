package com.selvanor.zhifu.loan.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时: the view shows the seconds left and cannot be clicked until the count ends.
 * Callers also call onFinish() themselves to stop the count early, so onFinish cancels it.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick, so the view stays locked even if it was re-enabled in between.
        mTextView.setClickable(false);
        // Whole seconds, truncated: 59999 ms left shows "59秒".
        mTextView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        // Without this, an early manual call would leave the timer running, and later ticks would
        // lock the view and overwrite the text again.
        cancel();
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
    }
}
