package com.selvanor.zhifu.loan.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框小写字母显示为大写 (e.g. the x of an ID card number). Only the display changes; the text
 * the field holds stays as typed.
 */
public class InputLowerToUpper extends ReplacementTransformationMethod {
    /**
     * Paired by index: LOWER[i] is shown as UPPER[i], so both arrays must stay the same length and
     * order.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
