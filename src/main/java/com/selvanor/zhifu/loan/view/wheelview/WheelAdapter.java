package com.selvanor.zhifu.loan.view.wheelview;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {
	
    /**
     * 获取数据源条目数
     */
    int getItemsCount();
    
    /**
     * 通过指定下标, 获取数据源中条目
     * @param index 下标
     */
    String getItem(int index);

    /**
     * 数据源最大数据长度
     */
    int getMaximumLength();
}
