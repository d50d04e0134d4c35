package com.selvanor.zhifu.loan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中提示：转圈进度和"加载中..."文字，由调用方设置显示或隐藏。
 */
public class View_Loading extends LinearLayout {

    public View_Loading(Context context) {
        this(context, null);
    }

    public View_Loading(Context context, AttributeSet attrs) {
        // Built in code with vertical, centered children. Showing and hiding it is left to the
        // caller.
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        addView(textView);
    }
}
