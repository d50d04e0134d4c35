/*
 * Declares the contract between the enterprise authentication screen and its model. The model is
 * abstract and has four requests, each returning the raw response as an Observable<String>. The
 * view has a success callback and a fail callback for each request.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.BankAuthInfo;
import com.selvanor.zhifu.loan.bean.EnterpriseInfo;
import com.selvanor.zhifu.loan.bean.SingleStringResult;

import rx.Observable;

public interface  EnterpriseAuthConstract {

    /**
     * These methods are package-private, so implementations such as EnterpriseAuthModel must live
     * in this package.
     */
    abstract class  IEnterpriseAuthModel extends BaseModel{
      abstract Observable<String> getEnterpriseAuth(String sBusinessLicenseUrl, String sIDCardUrl, String sOpeningPermitUrl);
        abstract Observable<String> getEnterpriseInfo();
        abstract Observable<String> getBankAuth(String sCitycode, String sBankcode, String sCard_no, String sImg1_url, String sImg2_url);
        abstract Observable<String> getBankInfo();
    }
    interface  IEnterpriseAuthView extends BaseView{
    void getEnterpriseAuthSuccess(SingleStringResult stringResult);
      void  getEnterpriseAuthFail();
          void  getEnterpriseInfoSuccess(EnterpriseInfo enterpriseInfo);
        void  getEnterpriseInfoFail();
        void  getBankAuthSucess(SingleStringResult stringResult);
        void  getBankAuthFail();
        void  getBankInfoSucess(BankAuthInfo bankAuthInfo);
        void getBankInfoFail();
    }
}
