/*
 * Sends the enterprise and bank authentication submissions and the two matching info queries.
 * Submissions put their image URLs and codes into a map, keyed by the request's parameter names.
 * Each request then goes through RetrofitUtils.getParams and is wrapped by the base model's
 * io_main.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class EnterpriseAuthModel extends  EnterpriseAuthConstract.IEnterpriseAuthModel {
    @Override
    Observable<String> getEnterpriseAuth(String sBusinessLicenseUrl, String sIDCardUrl, String sOpeningPermitUrl) {
        Map<String, Object> map=new HashMap<>();
        map.put("sBusinessLicenseUrl",sBusinessLicenseUrl);
        map.put("sIDCardUrl",sIDCardUrl);
        map.put("sOpeningPermitUrl",sOpeningPermitUrl);
        return io_main(RetrofitUtils.getService().uploadqiyeimg(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getEnterpriseInfo() {
        // Info queries carry no fields of their own, so getParams receives null rather than an
        // empty map.
        return io_main(RetrofitUtils.getService().uploadqiyeinfo(RetrofitUtils.getParams(null)));
    }

    @Override
    Observable<String> getBankAuth(String sCitycode, String sBankcode, String sCard_no, String sImg1_url, String sImg2_url) {
        // There are five entries, one for each argument. A null argument is still put into the
        // map, as a null value.
        Map<String, Object> map=new HashMap<>();
        map.put("sCitycode",sCitycode);
        map.put("sBankcode",sBankcode);
        map.put("sCard_no",sCard_no);
        map.put("sImg1_url",sImg1_url);
        map.put("sImg2_url",sImg2_url);

        return io_main(RetrofitUtils.getService().uploadbankimg(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> getBankInfo() {
        return io_main(RetrofitUtils.getService().uploadbankinfo(RetrofitUtils.getParams(null)));
    }
}
