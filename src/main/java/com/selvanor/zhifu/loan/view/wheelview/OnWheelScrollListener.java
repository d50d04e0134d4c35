package com.selvanor.zhifu.loan.view.wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>The methods are called when a wheel's scrolling starts and finishes.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling is started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling is finished.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
