/*
 * Builds the request for each of the five contract calls through RetrofitUtils and wraps the
 * returned observable with io_main from the base model.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FuiouCompanyModel extends FuiouCompanyConstract.IFuiouCompanyModel {
    @Override
    public Observable<String> getArtifInfo() {
        // Requests without fields of their own pass null to getParams.
        return io_main(RetrofitUtils.getService().getArtifInfo(RetrofitUtils.getParams(null)));
    }

    @Override
    public Observable<String> getProvince() {
        return io_main(RetrofitUtils.getService().getProvince(RetrofitUtils.getParams(null)));
    }

    @Override
    public Observable<String> getCity(String province_id) {
        Map<String, Object> params = new HashMap<>();
        // This key is the request's field name, so renaming it changes what is sent.
        params.put("province_id", province_id);
        return io_main(RetrofitUtils.getService().getCity(RetrofitUtils.getParams(params)));
    }

    @Override
    public Observable<String> getBanks() {
        return io_main(RetrofitUtils.getService().getBanks(RetrofitUtils.getParams(null)));
    }

    @Override
    public Observable<String> artifReg(String cust_nm, String artif_nm, String certif_id, String mobile_no, String city_id, String parent_bank_id, String bank_nm, String capAcntNo, String email, String password, String lpassword, String rem) {
        // Each argument goes in under its own key, so the map's iteration order does not matter; a
        // null argument is stored as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("cust_nm", cust_nm);
        params.put("artif_nm", artif_nm);
        params.put("certif_id", certif_id);
        params.put("mobile_no", mobile_no);
        params.put("city_id", city_id);
        params.put("parent_bank_id", parent_bank_id);
        params.put("bank_nm", bank_nm);
        params.put("capAcntNo", capAcntNo);
        params.put("email", email);
        params.put("password", password);
        params.put("lpassword", lpassword);
        params.put("rem", rem);
        return io_main(RetrofitUtils.getService().artifReg(RetrofitUtils.getParams(params)));
    }
}
