/*
 * Shows the risk score passed in the launching intent and lets the user start a new assessment.
 * Tapping the warning icon opens a hint dialog with the lending-limit rules. Tapping the reassess
 * button asks the presenter for the questionnaire, which answers through questionnaireSuccess.
 * Status 2 shows the returned message, and status 3 opens the assessment web page for a result. A
 * matching result finishes this screen, and the other view callbacks do nothing.
 */
package com.selvanor.zhifu.loan.ui.risk;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.FrequentlyQuestions;
import com.selvanor.zhifu.loan.bean.Questionnaire;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.ui.dialog.CustomDialog;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemContract;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemPresenter;
import com.selvanor.zhifu.loan.utils.SPUtil;

import java.util.List;

public class UserRiskAssessActivity extends BasePresenterActivity<ProblemPresenter> implements ProblemContract.IProblemView {

    /**
     * Rebuilt on every questionnaireSuccess call and read only in the status 3 branch.
     */
    private String assessUrl;
    @BindView(R.id.tv_risk_score) TextView tvRiskScore;
    @BindView(R.id.btn_again_assess) Button btnAgainAssess;
    @BindView(R.id.main_header_tv_text) TextView tvTitle;
    @BindView(R.id.iv_gantanhao) ImageView imgPlaint;

    /**
     * Null when the launching intent has no "score" extra.
     */
    private String score;
    /**
     * Both dialogs are created on first use and then reused.
     */
    private CustomDialog hintDialog;
    private CustomDialog assessHintDig;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_risk_assess);
    }

    @Override
    protected void initData() {
        score = getIntent().getStringExtra("score");
        tvTitle.setText("用户风险评估");
        tvRiskScore.setText(score);
    }

    @OnClick({R.id.iv_gantanhao, R.id.btn_again_assess})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gantanhao:
                // The rules dialog is built only on the first tap, so later taps show the same
                // instance.
                if (hintDialog == null) {
                    hintDialog = new CustomDialog(mContext, "确定", "根据《用户风险承受能力评估表》的得分情况，出借人的出借限额分为两个等级：得分在60分及以下的用户，在安融宝网站（www.lendhub.example）的出借余额（所有已出借但未偿还的本金总额）不得超出50万元；得分在60分以上的用户，在安融宝网站（www.lendhub.example）的出借余额（所有已出借但未偿还的本金总额）可超出50万元。\n" +
                            "用户在个人收入、投资经验等影响其风险承受能力的因素发生重大变化时，可向安融宝网站（www.lendhub.example）申请重新进行用户风险承受能力评定，但该申请评定距离上一次评定的时间应不少于一个月（30日）。安融宝网站据此实现对出借人出借限额和出借标的动态调整。", 2, "温馨提示");
                    hintDialog.setCancelable(true);
                }

                hintDialog.show();
                // The listener is set again on each tap, and both buttons only dismiss the dialog.
                hintDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        hintDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        hintDialog.dismiss();
                    }
                });
                break;

            case R.id.btn_again_assess:
                // The result arrives later through questionnaireSuccess, not as a return value.
                mPresenter.getQuestionnaire(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void questionnaireSuccess(Questionnaire bean) {
        // The URL carries the session token from MyApplication and the stored device id as query
        // parameters.
        assessUrl = "https://wap.lendhub.example/Account/RiskManagement?token=" + MyApplication.token + "&device=" + SPUtil.getDeviceId(mContext) + "&client=1&GoUrl=/custom_atf";

        if (bean.getStatus() == 2) {
            // A score of 0 or less uses the plain show call, while a score such as 45 gets the
            // reusable dialog.
            if (bean.score <= 0) {
                show(bean.getMsg());
            } else {
                if (assessHintDig == null) {
                    assessHintDig = new CustomDialog(mContext, "确定", bean.getMsg(), 2, "温馨提示");
                }
                assessHintDig.show();
                assessHintDig.setClicklistener(new CustomDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        assessHintDig.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        assessHintDig.dismiss();
                    }
                });
            }
            return;
        } else if (bean.getStatus() == 3) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "用户风险评估");
            intent.putExtra("url",assessUrl);
            // Request code 4645 is the one onActivityResult checks.
            startActivityForResult(intent, 4645);
            return ;
        }

    }

    /**
     * The interface requires these callbacks, but this screen has no work for them.
     */
    @Override
    public void autoBidQuestionSuccess(Questionnaire bean) {

    }

    @Override
    public void autoBidQuestionF() {

    }

    @Override
    public void problemSuccess(List<FrequentlyQuestions> bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 4645 ending with result 4646 closes this screen, so a plain back press from
        // the web page (result 0) keeps it open.
        if (requestCode == 4645 && resultCode == 4646){
            finish();
        }
    }
}
