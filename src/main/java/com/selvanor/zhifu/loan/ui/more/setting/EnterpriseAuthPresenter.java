/*
 * Drives the enterprise authentication screen: it submits enterprise images and bank details, and
 * it loads enterprise and bank info. Each method subscribes to the matching model observable and
 * adds the subscription to mRxManage. HttpSubscriber parses the response into a Result of the
 * expected bean and then calls the view's success callback. On failure the base handling runs
 * first, then the view's fail callback.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.BankAuthInfo;
import com.selvanor.zhifu.loan.bean.EnterpriseInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class EnterpriseAuthPresenter  extends RxBasePresenter<EnterpriseAuthConstract.IEnterpriseAuthView> {
     /**
      * The model is package-private and created with the presenter, so every request goes through
      * this one instance.
      */
     EnterpriseAuthModel  enterpriseauthmodel=new EnterpriseAuthModel();
    public  void geterpriseauth(String sBusinessLicenseUrl, String sIDCardUrl, String sOpeningPermitUrl){
        // The TypeToken fixes the payload type to SingleStringResult. Submissions and info queries
        // differ only in this type and in the view callbacks they reach.
        mRxManage.add(enterpriseauthmodel.getEnterpriseAuth(sBusinessLicenseUrl,sIDCardUrl,sOpeningPermitUrl).subscribe(new HttpSubscriber<SingleStringResult>(new TypeToken<Result<SingleStringResult>>(){}.getType()) {
            @Override
            public void success(SingleStringResult stringResult) {
                mView.getEnterpriseAuthSuccess(stringResult);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getEnterpriseAuthFail();
            }
        }));
    }

    public  void  geterpriseinfo(){
        // The response is parsed as Result<EnterpriseInfo>, so success receives the bean directly.
        mRxManage.add(enterpriseauthmodel.getEnterpriseInfo().subscribe(new HttpSubscriber<EnterpriseInfo>(new TypeToken<Result<EnterpriseInfo>>(){}.getType()) {
            @Override
            public void success(EnterpriseInfo enterpriseInfo) {
                mView.getEnterpriseInfoSuccess(enterpriseInfo);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getEnterpriseInfoFail();
            }
        }));
    }

    public void  getbankauth(String sCitycode, String sBankcode, String sCard_no, String sImg1_url, String sImg2_url){

        mRxManage.add(enterpriseauthmodel.getBankAuth(sCitycode,sBankcode,sCard_no,sImg1_url,sImg2_url).subscribe(new HttpSubscriber<SingleStringResult>(new TypeToken<Result<SingleStringResult>>(){}.getType()) {
            @Override
            public void success(SingleStringResult stringResult) {
                mView.getBankAuthSucess(stringResult);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getBankAuthFail();
            }
        }));

    }


    public void getbankinfo(){

        // Follows the same pattern as getbankauth, with BankAuthInfo as the payload. fail calls
        // super.fail() before getBankInfoFail, so the base handling always runs before the view is
        // told.
        mRxManage.add(enterpriseauthmodel.getBankInfo().subscribe(new HttpSubscriber<BankAuthInfo>(new TypeToken<Result<BankAuthInfo>>(){}.getType()) {
            @Override
            public void success(BankAuthInfo bankAuthInfo) {
                mView.getBankInfoSucess(bankAuthInfo);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getBankInfoFail();
            }
        }));

    }


}
