/*
 * Fetches the detail of one notice by its code and hands the parsed result to the view. The
 * model's request is subscribed with an HttpSubscriber that is given a Gson TypeToken for
 * Result<NoticInfoDetail>, and the subscription is registered with mRxManage. On success the
 * payload is forwarded to loadNewsDetailSucceed; on failure the base handling runs and the failure
 * is logged.
 */
package com.selvanor.zhifu.loan.ui.more.news;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.NoticInfoDetail;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class NewsDetailPresenter extends RxBasePresenter<NewsDetailContract.INewsDetailView> {

        NewsDetailModel mNewsDetailModel = new NewsDetailModel();

        public void nowLoadNewsDetail(String code) {
            // The anonymous TypeToken subclass keeps the full generic type Result<NoticInfoDetail>
            // at runtime, which Gson needs in order to parse the wrapped payload.
            mRxManage.add(mNewsDetailModel.loadNewsDetail(code).subscribe(new HttpSubscriber<NoticInfoDetail>(this,new TypeToken<Result<NoticInfoDetail>>(){}.getType()) {
                @Override
                public void success(NoticInfoDetail resNoticDetail) {
                    Log.i("FKH","***NewsDetailData----------"+resNoticDetail.toString());
                    mView.loadNewsDetailSucceed( resNoticDetail);
                }
                @Override
                public void fail() {
                    super.fail();
                    Log.i("FKH","查询失败");
                }
            }));
        }
}
