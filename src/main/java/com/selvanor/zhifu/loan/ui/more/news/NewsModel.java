/*
 * Requests one page of the notice list for a category from getNewList, sending the page number and
 * page size, and returns the raw String response.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 通知/新闻列表
 */
public class NewsModel extends NewsContract.INewsModel {

    @Override
    Observable<String> loadNewsList(String cate, int page, int page_num) {
        Map<String, Object> map = new HashMap<>();
        map.put("cate", cate);
        map.put("page", page);
        map.put("page_num", page_num);
        return io_main(RetrofitUtils.getService().getNewList(RetrofitUtils.getParams(map)));
    }
}
