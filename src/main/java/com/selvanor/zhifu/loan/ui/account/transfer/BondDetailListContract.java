/*
 * Sets the contract for the bond detail list. The view receives either the parsed page together
 * with its Result wrapper, or a bare failure. The model returns the raw response body as a String
 * observable for a page number and page size.
 */
package com.selvanor.zhifu.loan.ui.account.transfer;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.BondDetailListResult;
import com.selvanor.zhifu.loan.bean.Result;

import rx.Observable;

public interface BondDetailListContract {
    interface IBondDetailListView extends BaseView {
        void bondDetailListSuccess(BondDetailListResult mBondDetailListResult, Result<BondDetailListResult> res);

        void bondDetailListFail();
    }

    abstract class IBondDetailListModel extends BaseModel {
        /**
         * Returns unparsed text. The presenter's HttpSubscriber turns it into BondDetailListResult
         * using a TypeToken.
         */
        abstract Observable<String> bondDetailList(int page,int p_num);
    }
}
