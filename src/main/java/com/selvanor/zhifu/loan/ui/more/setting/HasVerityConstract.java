/*
 * Defines the two sides of the verified-info screen. The view side lists the callbacks a presenter
 * invokes once a query succeeds; the model side lists the queries, each returning the raw response
 * as an Observable of String for the presenter to parse.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.Authenticationcenter;
import com.selvanor.zhifu.loan.bean.CertificationCenterbankinfor;
import com.selvanor.zhifu.loan.bean.EmailBindMsg;
import com.selvanor.zhifu.loan.bean.Phoneauthentication;
import com.selvanor.zhifu.loan.bean.UsernameQuery;

import rx.Observable;

public interface HasVerityConstract {
    interface IHasVertyView extends BaseView {
        //手机认证接口
        void Phoneauthentication(Phoneauthentication phoneauthentication);

        //实名认证查询
        void authenTicationSucess(Authenticationcenter authenticationCenter);

        //银行卡信息
        void CertificationCenterbankinfor(CertificationCenterbankinfor certificationCenterBankinfor);

        void usernameQuerySucess(UsernameQuery usernameQuery);

        void fetchEmailBindSuccess(EmailBindMsg emailBindMsg);

        /**
         * The only failure callback in the view contract; the other queries report nothing to the
         * view when they fail.
         */
        void fetchEmailBindFail();
    }

    abstract class IHasVerityModel extends BaseModel {
        //手机认证接口
        public abstract Observable<String> Phoneauthent();

        //实名认证查询
        public abstract Observable<String> authenTication();

        //银行卡信息
        public abstract Observable<String> Centerbank();

        /**
         * Package-private, unlike its siblings, so only classes in this package can implement or
         * call it.
         */
        abstract Observable<String> fetchEmailBindMsg();

        public abstract Observable<String> usernameQuery();

    }
}
