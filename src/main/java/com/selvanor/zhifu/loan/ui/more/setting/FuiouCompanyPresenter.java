/*
 * Turns each view request into a model call and routes the result back to the view. The model's
 * String observable is subscribed with an HttpSubscriber built from a Gson TypeToken of Result<T>.
 * That subscriber's success() and fail() call the matching pair on mView. Every subscription is
 * added to mRxManage from RxBasePresenter instead of being kept here. The five requests share no
 * state here, so they can be made in any order, though getCity needs a province_id.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.ArtifInfo;
import com.selvanor.zhifu.loan.bean.BankInfo;
import com.selvanor.zhifu.loan.bean.CityInfo;
import com.selvanor.zhifu.loan.bean.FuiouCompanyMsg;
import com.selvanor.zhifu.loan.bean.ProvinceInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FuiouCompanyPresenter extends RxBasePresenter<FuiouCompanyConstract.IFuiouCompanyView> {

    /**
     * The model has no fields, so all five requests share one instance.
     */
    private FuiouCompanyModel mFuiouCompanyModel = new FuiouCompanyModel();

    public void getArtifInfo() {
        // The anonymous TypeToken subclass keeps the full generic type Result<ArtifInfo>, which
        // erasure would otherwise drop, so HttpSubscriber is told exactly what to parse.
        mRxManage.add(mFuiouCompanyModel.getArtifInfo()
                .subscribe(new HttpSubscriber<ArtifInfo>(this, new TypeToken<Result<ArtifInfo>>() {
                }.getType()) {
                    @Override
                    public void success(ArtifInfo artifInfo) {
                        mView.getArtifInfoSuccess(artifInfo);
                    }

                    @Override
                    public void fail() {
                        // super.fail() runs the base subscriber's failure handling first; the
                        // view's callback comes after it.
                        super.fail();
                        mView.getArtifInfoFail();
                    }
                }));
    }

    public void getProvince() {
        mRxManage.add(mFuiouCompanyModel.getProvince()
                .subscribe(new HttpSubscriber<List<ProvinceInfo>>(this, new TypeToken<Result<List<ProvinceInfo>>>() {
                }.getType()) {
                    @Override
                    public void success(List<ProvinceInfo> provinceInfoList) {
                        mView.getProvinceSuccess(provinceInfoList);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getProvinceFail();
                    }
                }));
    }

    /**
     * province_id is passed on without any check here.
     */
    public void getCity(String province_id) {
        mRxManage.add(mFuiouCompanyModel.getCity(province_id)
                .subscribe(new HttpSubscriber<List<CityInfo>>(this, new TypeToken<Result<List<CityInfo>>>() {
                }.getType()) {
                    @Override
                    public void success(List<CityInfo> cityInfoList) {
                        mView.getCitySuccess(cityInfoList);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getCityFail();
                    }
                }));
    }

    public void getBanks() {
        mRxManage.add(mFuiouCompanyModel.getBanks()
                .subscribe(new HttpSubscriber<List<BankInfo>>(this, new TypeToken<Result<List<BankInfo>>>() {
                }.getType()) {
                    @Override
                    public void success(List<BankInfo> bankInfoList) {
                        mView.getBanksSuccess(bankInfoList);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getBanksFail();
                    }
                }));
    }

    /**
     * All twelve parameters are Strings, so the compiler cannot catch two swapped arguments; the
     * order must match the model's parameter list.
     */
    public void artifReg(String cust_nm, String artif_nm, String certif_id, String mobile_no, String city_id, String parent_bank_id, String bank_nm, String capAcntNo, String email, String password, String lpassword, String rem) {
        mRxManage.add(mFuiouCompanyModel.artifReg(cust_nm, artif_nm, certif_id, mobile_no, city_id, parent_bank_id, bank_nm, capAcntNo, email, password, lpassword, rem)
                .subscribe(new HttpSubscriber<FuiouCompanyMsg>(this, new TypeToken<Result<FuiouCompanyMsg>>() {
                }.getType()) {
                    @Override
                    public void success(FuiouCompanyMsg fuiouCompanyMsg) {
                        mView.artifRegSuccess(fuiouCompanyMsg);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.artifRegFail();
                    }
                }));

    }
}
