/*
 * Builds rows exactly as CitiseAdapter does, from the list and layout id it is given; only the
 * type differs.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import android.content.Context;

import com.selvanor.zhifu.loan.bean.City;

import java.util.List;

/**
 * 城市搜索结果适配器：与城市列表相同，只是用搜索结果的条目布局
 */
public class CitySearchAdapter extends CitiseAdapter {

    public CitySearchAdapter(Context context, List<City> list, int layoutId) {
        super(context, list, layoutId);
    }
}
