/*
 * Defines the home screen contract in the same shape as the account one: each model method returns
 * the raw String response of one request as an Observable, and the view has a success and usually
 * a failure callback per request.
 */
package com.selvanor.zhifu.loan.ui.main;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.BannerInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.LoanInitResult;
import com.selvanor.zhifu.loan.bean.MemberBaseInfo;
import com.selvanor.zhifu.loan.bean.NoticInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.TotalLendInfo;
import com.selvanor.zhifu.loan.bean.UpdateInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInitResult;

import java.util.List;

import rx.Observable;

/**
 * 首页contract
 */
public interface HomeConstract {
    interface IHomeView extends BaseView{
        void getTotalLendSuccess(TotalLendInfo totalLendInfo);

        void getTotalLendFail();

        void getBannerSuccess(List<BannerInfo> banners);

        void getBannerfail();

        void getUserLoanInitSuccess(UserLoanInitResult userLoanInitResult);

        void getUserLoanInitFail();

        void getLoanInitSuccess(LoanInitResult loanInitResult);

        void getLoanInitFail();

        void loadNewsNoticeSucess(NoticInfo mNoticInfo);

        void loadNewsNoticeFail();

        /**
         * Unlike the other requests, member base info has no failure callback.
         */
        void getMemberBaseSuccess(MemberBaseInfo memberBaseInfo);


        /**
         * Receives the whole Result wrapper as well as a separate UpdateInfo, so the
         * implementation sees more than the parsed data.
         */
        void getUpdateSuccess(Result<UpdateInfo> updateInfoResult, UpdateInfo errInfo);

        void getUpdateFail();


        void getShareTotolSucess(SingleStringResult singleStringResult);

        void getShareTotolFail();

        void getHomeBasicSuccess(HomeBasic basic);

        void getHomeBasicFail();
    }

    /**
     * All methods are abstract and package-private, so the model implementation and its callers
     * must live in this package.
     */
    abstract class IHomeModel extends BaseModel {

        abstract Observable<String> getTotalLend();

        abstract Observable<String> getBannerData(String siteId, String bannerPosition);

        abstract Observable<String> getUserLoanInit();

        abstract Observable<String> getLoanInit();

        abstract Observable<String> loadNewsInfo();

        abstract Observable<String> getMemberBase();

        /**
         * The only request here with several parameters: four Strings and a Float versionValue,
         * which, being boxed, can be null.
         */
        abstract Observable<String> getUpdate(String clientType, String channal, String packageName, String versionCode, Float
                versionValue);

        abstract Observable<String> getShare();

        abstract Observable<String> getHomeBasic();
    }
}
