/*
 * Runs an Android CountDownTimer that rewrites a TextView on every tick and calls an optional
 * listener when it ends. The flag, set only by the four-argument constructor, chooses the text
 * format: four known values go to DateFormatUtils.getHours, and anything else, including null,
 * falls back to parseTime.
 */
package com.selvanor.zhifu.loan.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class LoanCountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public LoanCountDownTimerUtils.OnFinsihListener getOnFinsihListener() {
        return mOnFinsihListener;
    }

    public void setOnFinsihListener(LoanCountDownTimerUtils.OnFinsihListener onFinsihListener) {
        this.mOnFinsihListener = onFinsihListener;
    }

    /**
     * May stay null; onFinish checks before calling it.
     */
    public LoanCountDownTimerUtils.OnFinsihListener mOnFinsihListener;
    private String flag;
    public interface OnFinsihListener{
        void onFinsh();
    }

    public LoanCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    public LoanCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval,String flag) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.flag=flag;
    }
    @Override
    public void onTick(long l) {
        // Runs on every tick, and nothing in this class makes the view clickable again.
        mTextView.setClickable(false); //设置不能点击
        // Calling equals on the literal keeps a null flag from the three-argument constructor out
        // of an exception and sends it to the else branch.
        if("investAdapter".equals(flag)) {
            mTextView.setText(DateFormatUtils.getHours(l));
        }
        else if("investDetails".equals(flag))
        {
            mTextView.setText(DateFormatUtils.getHours(l,"investDetails"));
        }
        else if("investNowDaoJiShi".equals(flag))
        {
            mTextView.setText(DateFormatUtils.getHours(l,flag));
        }
        else if("investNowRelease".equals(flag))
        {
            mTextView.setText(DateFormatUtils.getHours(l,flag));
        }
        else {
            mTextView.setText(parseTime(l));
        }
    }
    @Override
    public void onFinish() {
        if (mOnFinsihListener!=null){
            mOnFinsihListener.onFinsh();
        }
    }

    private String parseTime(long cha) {
        String tempString = "";
        // Zero or negative remaining time shows all-zero text instead of negative parts.
        if(cha <= 0) {
            tempString = "0小时0分0秒";
        }
        else {
            // Each unit is the total in that unit minus the larger units already taken, e.g.
            // 90061000 ms gives 1 day, 1 hour, 1 minute, 1 second, shown as "1天1小时1分" because
            // seconds are dropped once days are positive.
            long day = cha / (24 * 60 * 60 * 1000);
            if(day > 0) {
                day = cha / (24 * 60 * 60 * 1000);
            }
            else {
                day = 0;
            }
            long hour = cha / (60 * 60 * 1000) - 24 * day;
            if(hour > 0) {
                hour = cha / (60 * 60 * 1000) - day * 24;
            }
            else {
                hour = 0;
            }
            long min = cha / (60 * 1000) - day * 24 * 60 - hour * 60;
            long s = cha / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            if (day >0 ) {
                tempString += day + "天"+hour+"小时"+min+"分";
            }else {
                if("investAdapter".equals(flag))
                {
                    // Parts are not zero-padded, so 3725000 ms shows "1:2:5".
                    tempString +=hour+":"+min+":"+s;
                }else {
                    tempString += hour + "小时" + min + "分"+s+"秒";
                }
            }
        }
        return tempString;
    }
}
