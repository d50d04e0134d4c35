/*
 * Frame layout that builds one GestureDrawline with the given mode, password and callback, fills
 * itself with it and forwards clearing to it. setParentView adds this view full-size to a given
 * parent, so it must not already have one.
 */
package com.selvanor.zhifu.loan.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 手势密码的容器，承载九宫格和连线（GestureDrawline）。
 */
public class GestureContentView extends FrameLayout {
    /**
     * The only child; all drawing, touch handling and checking happen inside it.
     */
    private GestureDrawline gestureDrawline;

    /**
     * @param isVerify true 时画完与 passWord 比对，false 时把画出的密码交给 onGestureCodeInput
     */
    public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallBack callBack) {
        super(context);
        gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        addView(gestureDrawline, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置手势解锁显示到哪个布局里面
     */
    public void setParentView(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 延时清除已画的手势
     */
    public void clearDrawlineState(long delayTime) {
        gestureDrawline.clearDrawlineState(delayTime);
    }
}
