package com.selvanor.zhifu.loan.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * 身份证号输入用的键盘view（数字和X）。The screen gives it its Keyboard and its
 * OnKeyboardActionListener through the KeyboardView methods.
 */
public class MyKeyboardView extends KeyboardView {

    /**
     * Only the inflation constructors exist, so the view has to be declared in a layout.
     */
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
