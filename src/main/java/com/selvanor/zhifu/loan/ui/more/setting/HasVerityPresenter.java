/*
 * Runs the verified-info queries for the view: each public method subscribes to one HasVerityModel
 * Observable and adds the subscription to the inherited mRxManage. The HttpSubscriber receives a
 * Gson Type for Result<X>, so the raw String is parsed into that wrapper and success() gets the
 * inner X. That value is passed to the one matching view callback. Failures go to HttpSubscriber's
 * own fail(), and only the email query also tells the view. mView must be attached before any of
 * these methods runs, since success and the email fail path call it directly.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.Authenticationcenter;
import com.selvanor.zhifu.loan.bean.CertificationCenterbankinfor;
import com.selvanor.zhifu.loan.bean.EmailBindMsg;
import com.selvanor.zhifu.loan.bean.Phoneauthentication;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.UsernameQuery;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.google.gson.reflect.TypeToken;

public class HasVerityPresenter extends RxBasePresenter<HasVerityConstract.IHasVertyView> {

    /**
     * One model per presenter, created with the presenter and shared by every query.
     */
    HasVerityModel mHasVerityModel = new HasVerityModel();

    //手机认证接口
    public void phoneauthentication() {
        mRxManage.add(mHasVerityModel
                .Phoneauthent()
                .subscribe(new HttpSubscriber<Phoneauthentication>(this, new TypeToken<Result<Phoneauthentication>>() {
                }.getType()) {
                    @Override
                    public void success(Phoneauthentication phoneauthentication) {
                        mView.Phoneauthentication(phoneauthentication);
                    }

                    // Only the base handling runs and the view gets no callback, so the phone row
                    // in the activity stays hidden.
                    @Override
                    public void fail() {
                        super.fail();
                    }
                }));
    }

    //银行卡信息
    public void certificationcenterbankinfo() {
        mRxManage.add(mHasVerityModel
                .Centerbank()
                .subscribe(new HttpSubscriber<CertificationCenterbankinfor>(this, new TypeToken<Result<CertificationCenterbankinfor>>() {
                }.getType()) {
                    @Override
                    public void success(CertificationCenterbankinfor certificationCenterbankinfor) {
                        // In the activity, this callback also starts the bank review-status
                        // request.
                        mView.CertificationCenterbankinfor(certificationCenterbankinfor);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                    }
                }));
    }

    //实名认证查询
    public void authercenter() {
        mRxManage.add(mHasVerityModel
                .authenTication()
                .subscribe(new HttpSubscriber<Authenticationcenter>(this, new TypeToken<Result<Authenticationcenter>>() {
                }.getType()) {
                    @Override
                    public void success(Authenticationcenter authenticationcenter) {
                        mView.authenTicationSucess(authenticationcenter);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                    }
                }));
    }

    //用户信息查询
    public void usernamequery() {
        mRxManage.add(mHasVerityModel
                .usernameQuery()
                .subscribe(new HttpSubscriber<UsernameQuery>(this, new TypeToken<Result<UsernameQuery>>() {
                }.getType()) {
                    @Override
                    public void success(UsernameQuery usernameQuery) {
                        mView.usernameQuerySucess(usernameQuery);
                    }

                    @Override
                    public void fail() {
                        super.fail();

                    }
                }));
    }

    public void fetchBindEmailMsg() {
        mRxManage.add(mHasVerityModel.
                fetchEmailBindMsg()
                .subscribe(new HttpSubscriber<EmailBindMsg>(this, new TypeToken<Result<EmailBindMsg>>() {
                }.getType()) {
                    @Override
                    public void success(EmailBindMsg emailBindMsg) {
                        mView.fetchEmailBindSuccess(emailBindMsg);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        // Called after the base handling, so the view shows its no-email message
                        // in addition to whatever super.fail() does.
                        mView.fetchEmailBindFail();
                    }
                }));
    }
}
