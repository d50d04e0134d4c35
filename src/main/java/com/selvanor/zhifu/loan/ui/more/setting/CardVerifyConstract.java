/*
 * Contract for the depository registration screen. The model fetches raw registration data; the
 * view is told of success with parsed FuiouInfo, or of failure.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.FuiouInfo;

import rx.Observable;

public interface CardVerifyConstract {
    abstract class ICardVerifyModel extends BaseModel {
        public abstract Observable<String> bindFuyou();
    }

    interface ICardVerifyView extends BaseView {
        void bindFuyouSuccess(FuiouInfo fuiouInfo);

        void bindFuyouFail();

    }
}
