/*
 * Declares the help-centre screen's model and view contract. The model returns raw response
 * strings as Observables. The presenter parses them and reports back through the view callbacks.
 */
package com.selvanor.zhifu.loan.ui.more.problem;

import com.selvanor.zhifu.loan.base.BaseModel;
import com.selvanor.zhifu.loan.base.BaseView;
import com.selvanor.zhifu.loan.bean.FrequentlyQuestions;
import com.selvanor.zhifu.loan.bean.Questionnaire;

import java.util.List;

import rx.Observable;

public interface ProblemContract {
    /**
     * Both methods are package-private. They return unparsed response strings; the subscriber in
     * ProblemPresenter turns them into typed results.
     */
    abstract class IProblemModel extends BaseModel{
        //帮助中心
        abstract Observable<String> getproblem();

        //获取问卷
        abstract Observable<String> getQuestionnaire();
    }

    interface IProblemView extends BaseView{
        //获取帮助中心成功
        void problemSuccess(List<FrequentlyQuestions> frequentlyQuestions);

        //获取风险问卷成功
        void questionnaireSuccess(Questionnaire questionnaire);

        //获取自动投标问卷成功
        void autoBidQuestionSuccess(Questionnaire questionnaire);

        /**
         * Called by ProblemPresenter when the questionnaire request fails, whichever flag was
         * requested.
         */
        void autoBidQuestionF();
    }
}
