/*
 * Declares the two-step recharge exchange. The model returns one Observable per request, and the
 * view receives each parsed result. rechargeCheckSuccess also receives the amount back, so the
 * second request can reuse it without reading the input again.
 */
package com.selvanor.zhifu.loan.ui.account.recharge;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.FuiouCashin;
import com.selvanor.zhifu.loan.bean.RechargeCheck;

import rx.Observable;

/**
 * 充值契约类：先查询充值限额，再取富友充值页面的表单
 */
public interface RechargeContract {
    interface IRechargeView extends BaseView {
        void rechargeCheckSuccess(RechargeCheck rechargeCheck, String amt);

        void getCashinSuccess(FuiouCashin fuiouCashin);
    }

    abstract class IRechargeModel extends BaseModel {
        abstract Observable<String> rechargeCheck(String amt);

        abstract Observable<String> fuyouCashin(String amt);
    }
}
