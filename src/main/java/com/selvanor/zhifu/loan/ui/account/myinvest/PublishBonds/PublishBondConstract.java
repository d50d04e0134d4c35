/*
 * Declares the MVP contract for publishing a bond transfer: view callbacks for the information
 * lookup and for the publish request, each with a success and a failure method, and the abstract
 * model with one String Observable per request.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.PublishBonds;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.Manualsignature;
import com.selvanor.zhifu.loan.bean.PublishBond;

import rx.Observable;

public interface PublishBondConstract {
    interface IPublishBondView extends BaseView{
        //获取债权转让信息成功
        void getPublishBondSuccess(PublishBond publishBond);
        //发布
        void getIssuebondSucess(Manualsignature manualsignature);
        //获取债权转让失败
        void getPublishBondFail();
        //发布失败
        void getIssuebondFail();
    }
    abstract class PublishBondModel extends BaseModel{
        //查询债权转让信息接口
        abstract Observable<String> getPublishBond(String tendersn);
        //开通债权转让接口
        abstract Observable<String> getIssuebond(String tendersn, String login_password, String password, float overflow_money);
    }
}
