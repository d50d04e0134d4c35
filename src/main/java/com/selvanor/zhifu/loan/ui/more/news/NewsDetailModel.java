/*
 * Requests one notice's detail by its code from the noticeDetail service call and returns the raw
 * String response through io_main.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 通知/新闻详情
 */
public class NewsDetailModel extends NewsDetailContract.INewsDetailModel {

    @Override
    Observable<String> loadNewsDetail(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        return io_main(RetrofitUtils.getService().noticeDetail(RetrofitUtils.getParams(map)));
    }
}
