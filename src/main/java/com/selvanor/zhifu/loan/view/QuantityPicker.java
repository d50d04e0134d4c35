package com.selvanor.zhifu.loan.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择器："-" 数量 "+"。
 * The buttons keep the quantity between the minimum and the maximum and report each change made
 * through them to the OnQuantityChangeListener; setQuantitySelected does not report.
 */
public class QuantityPicker extends LinearLayout {
    private TextView btnMinus, tvQuantity, btnPlus;
    private int quantity = 0;
    private int minQuantity = 0;
    private int maxQuantity = Integer.MAX_VALUE;
    private OnQuantityChangeListener listener;

    public QuantityPicker(Context context) {
        this(context, null);
    }

    public QuantityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 30 dp in pixels sets the size of the button squares and the row height. The number gets
        // at least 1.5 times that width.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        btnMinus = createTextView("-");
        addView(btnMinus, new LayoutParams(size, size));
        tvQuantity = createTextView(String.valueOf(quantity));
        tvQuantity.setMinWidth(size * 3 / 2);
        addView(tvQuantity, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        btnPlus = createTextView("+");
        addView(btnPlus, new LayoutParams(size, size));

        btnMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bounds are checked only in the two buttons. A press at the limit does nothing
                // and sends no callback.
                if (quantity > minQuantity) {
                    changeQuantity(quantity - 1);
                }
            }
        });
        btnPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity < maxQuantity) {
                    changeQuantity(quantity + 1);
                }
            }
        });
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    /**
     * Path for button changes: show the value first, then pass the new quantity to the listener,
     * if any.
     */
    private void changeQuantity(int value) {
        setQuantitySelected(value);
        if (listener != null) {
            listener.onValueChanged(quantity);
        }
    }

    /**
     * Sets and shows the value without calling the listener and without checking it against min or
     * max.
     */
    public void setQuantitySelected(int quantity) {
        this.quantity = quantity;
        tvQuantity.setText(String.valueOf(quantity));
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Does not touch the current quantity. The new bound applies from the next button press.
     */
    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    /**
     * Does not touch the current quantity. The new bound applies from the next button press.
     */
    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    /**
     * 是否可以加减数量
     */
    public void setQuantityPicker(boolean enabled) {
        // Disabled buttons take no clicks, so neither the value nor the listener changes.
        btnMinus.setEnabled(enabled);
        btnPlus.setEnabled(enabled);
    }

    /**
     * @param style "normal"、"bold"、"italic"
     */
    public void setTextStyle(String style) {
        // Any other string, null included, gives the normal style.
        int typeface = Typeface.NORMAL;
        if ("bold".equals(style)) {
            typeface = Typeface.BOLD;
        } else if ("italic".equals(style)) {
            typeface = Typeface.ITALIC;
        }
        tvQuantity.setTypeface(Typeface.defaultFromStyle(typeface));
        btnMinus.setTypeface(Typeface.defaultFromStyle(typeface));
        btnPlus.setTypeface(Typeface.defaultFromStyle(typeface));
    }

    /**
     * @param colorRes 数量文字颜色的资源id
     */
    public void setQuantityTextColor(int colorRes) {
        // Takes a color resource id, not a color value. An unknown id throws.
        int color = getResources().getColor(colorRes);
        tvQuantity.setTextColor(color);
        btnMinus.setTextColor(color);
        btnPlus.setTextColor(color);
    }

    /**
     * @param colorRes 加减按钮背景颜色的资源id
     */
    public void setQuantityButtonColor(int colorRes) {
        int color = getResources().getColor(colorRes);
        btnMinus.setBackgroundColor(color);
        btnPlus.setBackgroundColor(color);
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called only for changes made with the buttons.
     */
    public interface OnQuantityChangeListener {
        void onValueChanged(int quantity);
    }
}
