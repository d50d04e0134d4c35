/*
 * Builds the help-centre and questionnaire requests from RetrofitUtils with no extra parameters,
 * and wraps each in the base model's io_main.
 */
package com.selvanor.zhifu.loan.ui.more.problem;

import com.selvanor.zhifu.loan.http.RetrofitUtils;

import rx.Observable;

class ProblemModel extends ProblemContract.IProblemModel {
    @Override
    Observable<String> getproblem() {
        return io_main(RetrofitUtils.getService().problem(RetrofitUtils.getParams(null)));
    }

    @Override
    Observable<String> getQuestionnaire(){
        return io_main(RetrofitUtils.getService().getQuestionnaireMember(RetrofitUtils.getParams(null)));
    }

}
