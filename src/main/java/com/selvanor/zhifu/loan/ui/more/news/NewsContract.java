/*
 * Declares the news-list contract. The view callback receives both the Result wrapper and its
 * NoticInfoList, and the model fetches one page of a given type and page size as a raw string
 * Observable for the presenter to parse.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.NoticInfoList;
import com.selvanor.zhifu.loan.bean.Result;

import rx.Observable;

/**
 * 最新公告
 */
public interface NewsContract {

    interface INewsView extends BaseView{
        void loadNewsListSucceed(Result<NoticInfoList> mResult,NoticInfoList mNoticInfoList);
    }

    abstract class INewsModel extends BaseModel{
        abstract Observable<String> loadNewsList(String type, int page, int pageSize);
    }

}
