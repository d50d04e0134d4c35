/*
 * Runs the home screen's network requests and passes each parsed result to the view. Every public
 * method asks HomeModel for an Observable<String> and subscribes an anonymous HttpSubscriber built
 * with a Gson TypeToken for Result<T>, so the response is read as T. It then adds the subscription
 * to mRxManage from RxBasePresenter. The callbacks call into mView, so a view must be attached
 * before any request starts. Most fail overrides call super.fail() first and then log, notify the
 * view, or do both.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.util.Log;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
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
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HomePresenter extends RxBasePresenter<HomeConstract.IHomeView> {

    /**
     * HomeModel has no fields, so one instance serves every request this presenter makes.
     */
    HomeModel homeModel = new HomeModel();

    public HomePresenter() {
    }

    /**
     * Loads the home basics with the two-argument subscriber constructor. An expired-token
     * response calls the view's loadNewsNoticeFail.
     */
    public void getHomeBasic() {
        mRxManage.add(
                homeModel.getHomeBasic().subscribe(new HttpSubscriber<HomeBasic>(this, new TypeToken<Result<HomeBasic>>() {
                }.getType()) {
                    @Override
                    public void success(HomeBasic homeBasic) {
                        mView.getHomeBasicSuccess(homeBasic);
                        Log.i("H2", homeBasic.toString());
                    }

                    @Override
                    public void fail() {
                        // super.fail() runs first so the base subscriber's own failure handling
                        // happens before the log line.
                        super.fail();
                        Log.i("H2", "获取用户中心数据失败");
                    }

                    @Override
                    public void tokenDisable() {
                        mView.loadNewsNoticeFail();
                    }
                }));
    }

    /**
     * Sends the same request as getHomeBasic(), but passes an extra false to the subscriber and
     * overrides tokenDisable with an empty body.
     */
    public void getHomeBasic(String flagClass) {
        mRxManage.add(
                homeModel.getHomeBasic().subscribe(new HttpSubscriber<HomeBasic>(this, new TypeToken<Result<HomeBasic>>() {
                }.getType(), false) {
                    @Override
                    public void success(HomeBasic homeBasic) {
                        mView.getHomeBasicSuccess(homeBasic);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        Log.i("H2", "获取用户中心数据失败");
                    }

                    // The empty body replaces the base tokenDisable behaviour, so an expired token
                    // produces no view call for this request.
                    @Override
                    public void tokenDisable() {
                    }
                }));
    }


    /**
     * Fetches member base info. On failure it only logs after super.fail(), so the view gets no
     * failure callback.
     */
    public void getMemberBase() {
        mRxManage.add(
                homeModel.getMemberBase().subscribe(new HttpSubscriber<MemberBaseInfo>(this, new TypeToken<Result<MemberBaseInfo>>() {
                }.getType(), false) {
                    @Override
                    public void success(MemberBaseInfo memberBaseInfo) {
                        mView.getMemberBaseSuccess(memberBaseInfo);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        Log.i("FKH", "获取用户基本信息失败");
                    }
                }));
    }



    /**
     * The TypeToken names Result<List<BannerInfo>>, so a JSON array payload is read into a list of
     * BannerInfo.
     */
    public void getBannerList(String strWidth, String strHeight) {
        mRxManage.add(
                homeModel.getBannerData(strWidth,strHeight).subscribe(new HttpSubscriber<List<BannerInfo>>(this,
                        new TypeToken<Result<List<BannerInfo>>>() {
                        }.getType(), 1) {
                    @Override
                    public void success(List<BannerInfo> bannerInfoList) {
                        Log.i("FXT", "***Banner数据----------" + bannerInfoList.toString());
                        mView.getBannerSuccess(bannerInfoList);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        Log.i("FXT", "获取Banner失败");
                        // Unlike getMemberBase, this failure is passed on to the view after
                        // logging.
                        mView.getBannerfail();
                    }
                }));
    }
    public void getTotalLend() {
        mRxManage.add(
                homeModel.getTotalLend().subscribe(new HttpSubscriber<TotalLendInfo>(this, new TypeToken<Result<TotalLendInfo>>() {
                }.getType()) {
                    @Override
                    public void success(TotalLendInfo totalLendInfo) {
                        Log.i("FXT", "***投资总额数据----------" + totalLendInfo.toString());
                        mView.getTotalLendSuccess(totalLendInfo);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        Log.i("FXT", "获取投资总额失败");
                        mView.getTotalLendFail();
                    }
                }));
    }


    /**
     * Sends the device and app version data. The view needs the full Result as well as the
     * payload, so the subscriber overrides the two-argument success(Result, UpdateInfo) and passes
     * both to getUpdateSuccess.
     */
    public void getUpdate(String strVersion,String strWidth, String strHeight,String strMobileBrand,Float inVersion) {
        mRxManage.add(
                homeModel.getUpdate(strVersion,strWidth,strHeight,strMobileBrand,inVersion).subscribe(new HttpSubscriber<UpdateInfo>(this,
                        new TypeToken<Result<UpdateInfo>>() {


                        }.getType(), 1,"update") {

                    // Left empty, so update data reaches the view only through the two-argument
                    // success below.
                    @Override
                    public void success(UpdateInfo updateInfo) {

                    }

                    @Override
                    public void success(Result<UpdateInfo> mResult,UpdateInfo updateInfo) {
                        Log.i("FXT", "***更新信息数据----------" + updateInfo.toString());
                        mView.getUpdateSuccess(mResult,updateInfo);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        Log.i("FXT", "获取更新信息失败");
                        mView.getUpdateFail();
                    }
                }));
    }


    /**
     * Loads the home loan data. A failure is logged and then reported with getLoanInitFail.
     */
    public void getLoanInit() {
        mRxManage.add(
                homeModel.getLoanInit().subscribe(new HttpSubscriber<LoanInitResult>(this,
                        new TypeToken<Result<LoanInitResult>>() {
                        }.getType(), false, 1) {
                    @Override
                    public void success(LoanInitResult loanInitResult) {
                        Log.i("FXT", "***首页标数据----------" + loanInitResult.toString());
                        mView.getLoanInitSuccess(loanInitResult);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        Log.i("FXT", "获取首页标失败");
                        mView.getLoanInitFail();
                    }
                }));
    }

    /**
     * Loads the user loan data. Success and failure are both logged and passed to the matching
     * view callback.
     */
    public void getUserLoanInit() {
        mRxManage.add(
                homeModel.getUserLoanInit().subscribe(new HttpSubscriber<UserLoanInitResult>(this,
                        new TypeToken<Result<UserLoanInitResult>>() {
                        }.getType()) {
                    @Override
                    public void success(UserLoanInitResult userLoanInitResult) {
                        Log.i("FXT", "***首页债权数据----------" + userLoanInitResult.toString());
                        mView.getUserLoanInitSuccess(userLoanInitResult);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        Log.i("FXT", "获取首页债权失败");
                        mView.getUserLoanInitFail();
                    }
                }));
    }

    /**
     * Loads the notice data. The view's news notice callbacks handle success and failure, and
     * nothing is logged.
     */
    public void LoadNewsInfo() {
        mRxManage.add(
                homeModel.loadNewsInfo().subscribe(new HttpSubscriber<NoticInfo>(this,
                        new TypeToken<Result<NoticInfo>>() {
                        }.getType(), false, 1) {
                    @Override
                    public void success(NoticInfo noticInfo) {
                        mView.loadNewsNoticeSucess(noticInfo);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.loadNewsNoticeFail();
                    }
                }));
    }


 /**
  * Loads a share total as a SingleStringResult and reports it with getShareTotolSucess or
  * getShareTotolFail.
  */
 public void getShare() {
        mRxManage.add(
                homeModel.getShare().subscribe(new HttpSubscriber<SingleStringResult>(this,
                        new TypeToken<Result<SingleStringResult>>() {
                        }.getType()) {
                    @Override
                    public void success(SingleStringResult singlestringresult) {
                        mView.getShareTotolSucess(singlestringresult);
                    }
                    @Override
                    public void fail() {
                        super.fail();
                        mView.getShareTotolFail();
                    }
                }));
    }
}
