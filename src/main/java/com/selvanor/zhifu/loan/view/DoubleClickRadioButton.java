package com.selvanor.zhifu.loan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 底部导航的单选按钮（我的账户）。MainActivity sets an OnTouchListener on it to decide on
 * release whether the tab may be checked.
 */
public class DoubleClickRadioButton extends RadioButton {

    public DoubleClickRadioButton(Context context) {
        super(context);
    }

    /**
     * Only the standard constructors. Whether a tap may check this tab is decided by the touch
     * listener MainActivity sets.
     */
    public DoubleClickRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleClickRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
