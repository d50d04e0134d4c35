/*
 * Backs the borrow screen by turning form input into requests and by checking that input first.
 * Each request method puts its arguments under fixed field names, passes the map through
 * RetrofitUtils.getParams to the matching service call and wraps the result with io_main. The
 * check methods return a boolean and report at most one message through show per call, testing
 * fields in a fixed order.
 */
package com.selvanor.zhifu.loan.ui.more.borrow;

import android.text.TextUtils;

import com.selvanor.zhifu.loan.http.RetrofitUtils;
import com.selvanor.zhifu.loan.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class BorrowModel extends BorrowContract.IBorrwModel {
    /**
     * Request fields are mobile, act and sms_type; sms_type goes in as an int, which is why the
     * map holds Object values.
     */
    @Override
    Observable<String> getBorrowVerCode(String mobile, String act, int sms_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("act", act);
        map.put("sms_type", sms_type);
        return io_main(RetrofitUtils.getService().createVeitify(RetrofitUtils.getParams(map)));
    }

    @Override
    Observable<String> submitLoanBorrow(String pledge, String amount, String verify_code, String username, String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("pledge", pledge);
        map.put("amount", amount);
        map.put("verify_code", verify_code);
        map.put("username", username);
        map.put("mobile", mobile);
        return io_main(RetrofitUtils.getService().loanBorrow(RetrofitUtils.getParams(map)));
    }

    /**
     * Null or empty input gets the enter-a-number prompt, input that Tools.isPhone rejects gets
     * the format message, and only input it accepts returns true.
     */
    @Override
    boolean checkIsPhone(String mobile) {
        boolean isPhone = false;
        if (TextUtils.isEmpty(mobile)) {
            show("请输入手机号");
        }else if(!Tools.isPhone(mobile)){
            show("请输入正确的手机号");
        }else{
            isPhone = true;
        }

        return isPhone;
    }

    /**
     * 校验借款信息是否可以提交
     */
    @Override
    boolean checkCanSubmit(String amount, String verify_code, String username, String mobile) {
        boolean canSubmit = false;
        if (TextUtils.isEmpty(username)) {
            show("请输入您的真实姓名");
        } else if (TextUtils.isEmpty(mobile)) {
            show("请输入您的手机号");
        } else if (TextUtils.isEmpty(verify_code)) {
            show("请输入您的验证码");
        } else if (TextUtils.isEmpty(amount)) {
            show("请输入您的借款金额");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    /**
     * An empty verify_code returns false with no message. With a code present, an empty amount is
     * the only failure and it is reported, so code "1234" with amount "" gives false plus the
     * amount prompt.
     */
    @Override
    boolean checkReanameSubmit(String amount, String verify_code, String username, String mobile) {
        boolean canSubmit=false;
        if (!TextUtils.isEmpty(verify_code)) {
            if (TextUtils.isEmpty(amount)) {
                show("请输入您的借款金额");
            }else{
                canSubmit=true;
            }
        }
        return canSubmit;
    }
}
