/*
 * Defines the account center contract: the model returns each account request as an Observable of
 * the raw String response, and the view receives a parsed bean or a failure call per request, plus
 * noNet and tokenDisable.
 */
package com.selvanor.zhifu.loan.ui.main;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.AvatarUrl;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.RedpacketNum;

import rx.Observable;

/**
 * 用户账户中心Contract
 */
public interface AccountConstract {

    interface IAccountView extends BaseView {
        void getHomeBasicSuccess(HomeBasic homeBasic);

        void getHomeBasicFail();

        void updateAvatarSuccess(AvatarUrl avatarUrl);

        void updateAvatarFailed();

        void bindFuyouSuccess(FuiouInfo fuiouInfo);

        void bindFuyouFail();

        void noNet();

        void tokenDisable();

        void getRedpacketNumSucess(RedpacketNum redpacketNum);

        void getRedpacketNumFail();

    }

    /**
     * Every method but bindFuyou is package-private, so only this package can implement or call
     * it.
     */
    abstract class IAccountModel extends BaseModel {
        abstract Observable<String> getHomeBasic();

        abstract Observable<String> updateAvatar(String picture);

        public abstract Observable<String> bindFuyou();

        abstract Observable<String> redpacketNum();

    }
}
