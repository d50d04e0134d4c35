/*
 * Loads one page of a news category and passes it to the list view. nowLoadNewsList asks NewsModel
 * for the category, page number and page size. It subscribes with an HttpSubscriber typed for
 * Result<NoticInfoList> and keeps the subscription in mRxManage.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.NoticInfoList;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class NewsPresenter extends RxBasePresenter<NewsContract.INewsView> {

        NewsModel mNewsModel = new NewsModel();

        public void nowLoadNewsList(String cate,int page,int page_num) {
            mRxManage.add(mNewsModel.loadNewsList(cate,page,page_num).subscribe(new HttpSubscriber<NoticInfoList>(this,new TypeToken<Result<NoticInfoList>>(){}.getType()) {
                @Override
                public void success(NoticInfoList resBindUserInfo) {

                }
                @Override
                public void success(Result<NoticInfoList> mResult,NoticInfoList resNoticListInfo) {
                    super.success(mResult,resNoticListInfo);
                    mView.loadNewsListSucceed(mResult,resNoticListInfo);
                }
                @Override
                public void fail() {
                    super.fail();
                    Log.i("FKH","查询失败");
                }
            }));
        }
}
