/*
 * Runs the help-centre screen's requests and feeds their results to the view. Each method
 * subscribes an HttpSubscriber to a ProblemModel Observable. The subscriber parses the response
 * with a Gson TypeToken describing a Result wrapper. Parsed data goes to mView, and failures go to
 * the base fail handling plus a screen-specific reaction. Every subscription is added to
 * mRxManage.
 */
package com.selvanor.zhifu.loan.ui.more.problem;

import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.FrequentlyQuestions;
import com.selvanor.zhifu.loan.bean.Questionnaire;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.http.HttpSubscriber;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ProblemPresenter extends RxBasePresenter<ProblemContract.IProblemView> {

    /**
     * A single model instance serves both requests; it holds no state of its own in the shown
     * code.
     */
    ProblemModel mProblemModel = new ProblemModel();

    /*
    获取帮助中心内容
     */
    public void getproblem() {
        mRxManage.add(mProblemModel.getproblem()
                .subscribe(new HttpSubscriber<List<FrequentlyQuestions>>(this, new TypeToken<Result<List<FrequentlyQuestions>>>() {
                }.getType()) {
                    @Override
                    public void success(List<FrequentlyQuestions> frequentlyquestions) {
                        mView.problemSuccess(frequentlyquestions);
                    }
                    @Override
                    public void fail() {
                        // Base failure handling runs first, then a toast reports the failure.
                        super.fail();
                        ToastUtil.show("获取失败");
                    }
                }));
    }

    /**
     * 获取风险评估问卷
     * flag:1代表风险问卷，2代表自动投标问卷
     */
    public void getQuestionnaire(final int flag) {
        // One request serves two screens; flag selects which view callback receives the parsed
        // Questionnaire.
        mRxManage.add(mProblemModel.getQuestionnaire()
                .subscribe(new HttpSubscriber<Questionnaire>(this, new TypeToken<Result<Questionnaire>>() {
                }.getType(), false) {
                    @Override
                    public void success(Questionnaire questionnaire) {
                        // For example, flag 1 goes to questionnaireSuccess and flag 2 to
                        // autoBidQuestionSuccess. Any other value parses the response but notifies
                        // nobody.
                        if (flag == 1){
                            mView.questionnaireSuccess(questionnaire);
                        }else if (flag == 2){
                            mView.autoBidQuestionSuccess(questionnaire);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        // Unlike success, failure ignores flag and always reports through
                        // autoBidQuestionF.
                        mView.autoBidQuestionF();
                    }

                    @Override
                    public void bfail(Result<Questionnaire> mResult) {
                        super.bfail(mResult);
                    }
                }));
    }

}
