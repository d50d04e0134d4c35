/*
 * Declares the news-detail contract. The view receives the parsed NoticInfoDetail, and the model
 * loads one item by its code as a raw string Observable for the presenter to parse.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.NoticInfoDetail;

import rx.Observable;

public interface NewsDetailContract {
    interface INewsDetailView extends BaseView {
        void loadNewsDetailSucceed(NoticInfoDetail resDetailInfo);
    }
    abstract class INewsDetailModel extends BaseModel {
        abstract Observable<String> loadNewsDetail(String code);
    }
}
