/*
 * Pairs the bind screen's view callback with an abstract model whose bindUser yields an
 * Observable<String>, which the presenter parses into Result<LoginInfo>.
 */
package com.selvanor.zhifu.loan.ui.login;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.LoginInfo;

import rx.Observable;

public interface NowBindContract {

    interface INowBindView extends BaseView {
        public void bindUserSuccess(LoginInfo info);

    }

    public abstract class INowBindModel extends BaseModel {
        /**
         * Package-private and abstract; NowBindModel supplies the request for the name, password,
         * platform type and openid.
         */
        abstract Observable<String> bindUser(String name, String psw, String type, String openid);
    }
}
