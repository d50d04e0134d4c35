package com.selvanor.zhifu.loan.view.xrecyclerview.recyclerview_animators.animators;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 列表项淡入淡出动画：新增项从透明淡入，移除项淡出（DefaultItemAnimator的渐变动画）。
 */
public class FadeInAnimator extends DefaultItemAnimator {
}
