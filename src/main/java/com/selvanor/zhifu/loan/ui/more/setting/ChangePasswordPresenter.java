/*
 * Drives password change, verification-code and password-recovery requests for the settings
 * screens. Each network method subscribes an HttpSubscriber to a ChangePasswordModel Observable,
 * which parses the body as a Result of the expected type. Parsed data is then passed to mView. On
 * a successful change, MyApplication.logout runs before the view is notified, so the view is told
 * only after logout. getRegisterCode passes the presenter into its subscriber while the other two
 * requests do not. Every failure runs the base fail handling and then shows its own toast.
 * checkIsPhone forwards to the model without any request.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.util.Log;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.ChangePassword;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

/*
修改密码
*/
public class ChangePasswordPresenter extends RxBasePresenter<ChangePasswordContract.IChangePasswordView> {
    /**
     * One model instance serves all requests and the phone check.
     */
    ChangePasswordModel changepasswordmodel = new ChangePasswordModel();

    public void getchangepassword(String original_password, String new_password, String confirm_password) {
        // The three passwords are passed to the model as given; this method does no matching or
        // validation.
        mRxManage.add(changepasswordmodel.getChangePassword(original_password, new_password, confirm_password)
                .subscribe(new HttpSubscriber<ChangePassword>(new TypeToken<Result<ChangePassword>>() {
                }.getType()) {
                    @Override
                    public void success(ChangePassword changePassword) {
                        Log.i("lyh", changePassword.getMsg() + "msg");
                        // Logout runs before getChangePasswordSuccess, so the view is told only
                        // after logout has run.
                        MyApplication.logout();
                        mView.getChangePasswordSuccess(changePassword);

                    }

                    @Override
                    public void fail() {
                        super.fail();
                        ToastUtil.show("修改密码失败");
                    }
                }));
    }

    /**
     * sms_type is final so the success callback can hand it back to the view, letting one view
     * tell apart several code requests.
     */
    public void getRegisterCode(String mobile, String act, final int sms_type) {
        mRxManage.add(changepasswordmodel.getFindPassword(mobile, act, sms_type)
                .subscribe(new HttpSubscriber<SingleStringResult>(this, new TypeToken<Result<SingleStringResult>>() {
                }.getType()) {

                    @Override
                    public void success(SingleStringResult vertifycode) {
                        com.umeng.socialize.utils.Log.i("H2", vertifycode.msg);
                        mView.getRegisterVerCodeSuccess(vertifycode, sms_type);

                    }

                    @Override
                    public void fail() {
                        super.fail();
                        ToastUtil.show("获取验证码失败");

                    }
                }));
    }

    //判断是否手机号
    public boolean checkIsPhone(String mobile) {
        // Answers synchronously from the model; useful as a check before getRegisterCode.
        return changepasswordmodel.checkIsPhone(mobile);
    }

    //找回密码
    public void getecoverpwd(String phone, String verifyCode, String password) {
        // Phone, code and new password go to the model unchanged; the parsed SingleStringResult is
        // passed to recoverPasswordsucess.
        mRxManage.add(changepasswordmodel.getRecoverpwd(phone, verifyCode, password)
                .subscribe(new HttpSubscriber<SingleStringResult>(new TypeToken<Result<SingleStringResult>>() {
                }.getType()) {
                    @Override
                    public void success(SingleStringResult singleStringResult) {
                        com.umeng.socialize.utils.Log.i("H2", singleStringResult.toString());
                        mView.recoverPasswordsucess(singleStringResult);
                    }

                    @Override
                    public void fail() {
                        // As with the other requests, base failure handling runs before the toast.
                        super.fail();
                        ToastUtil.show("修改失败");
                    }
                }));
    }
}
