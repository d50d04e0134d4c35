/*
 * Declares the contract between the company registration screen and its data source. The view
 * interface has a success callback and a failure callback for each of five requests, and the
 * abstract model returns each response as a raw String observable.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.ArtifInfo;
import com.selvanor.zhifu.loan.bean.BankInfo;
import com.selvanor.zhifu.loan.bean.CityInfo;
import com.selvanor.zhifu.loan.bean.FuiouCompanyMsg;
import com.selvanor.zhifu.loan.bean.ProvinceInfo;

import java.util.List;

/**
 * Only groups the view and model types; it has no members of its own.
 */
public interface FuiouCompanyConstract {

    ///富友公司注册
    interface IFuiouCompanyView extends BaseView {
        /**
         * The presenter calls the Success method of a pair from its subscriber's success() with
         * the parsed data, and calls the Fail method from fail() with no argument.
         */
        void getArtifInfoSuccess(ArtifInfo artifInfo);

        void getArtifInfoFail();

        void getProvinceSuccess(List<ProvinceInfo> provinceInfoList);

        void getProvinceFail();

        void getCitySuccess(List<CityInfo> cityInfoList);

        void getCityFail();

        void getBanksSuccess(List<BankInfo> bankInfoList);

        void getBanksFail();

        /**
         * Receives the parsed FuiouCompanyMsg returned by the registration request.
         */
        void artifRegSuccess(FuiouCompanyMsg fuiouCompanyMsg);

        void artifRegFail();
    }


    /**
     * Model methods hand back unparsed response bodies; the presenter fixes the data type of each
     * through its Result TypeToken.
     */
    abstract class IFuiouCompanyModel extends BaseModel {

        //获取公司信息
        public abstract rx.Observable<String> getArtifInfo();

        //获取省份
        public abstract rx.Observable<String> getProvince();

        //获取地市
        public abstract rx.Observable<String> getCity(String province_id);

        //获取上级银行列表
        public abstract rx.Observable<String> getBanks();

        //公司注册
        public abstract rx.Observable<String> artifReg(String cust_nm,
                                                       String artif_nm,
                                                       String certif_id,
                                                       String mobile_no,
                                                       String city_id,
                                                       String parent_bank_id,
                                                       String bank_nm,
                                                       String capAcntNo,
                                                       String email,
                                                       String password,
                                                       String lpassword,
                                                       String rem
        );

    }
}
