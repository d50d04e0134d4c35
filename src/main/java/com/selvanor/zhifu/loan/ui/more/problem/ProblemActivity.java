/*
 * Lists the frequently asked questions. initData asks the presenter to fetch them, sets the header
 * and prepares the vertical RecyclerView. The presenter later calls problemSuccess with the parsed
 * list, which is wrapped in a new ProblemAdapter. Of the four view callbacks, only problemSuccess
 * has a body here.
 */
package com.selvanor.zhifu.loan.ui.more.problem;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.FrequentlyQuestions;
import com.selvanor.zhifu.loan.bean.Questionnaire;
import com.selvanor.zhifu.loan.ui.more.problem.adapter.ProblemAdapter;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

import java.util.List;

//问题中心
public class ProblemActivity extends BasePresenterActivity<ProblemPresenter> implements ProblemContract.IProblemView {
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.xrv_problem)
    XRecyclerView mRecyclerView;

    private ProblemAdapter mProblemAdapter;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_usually_problem);

    }

    @Override
    protected void initData() {
        // The request starts before initRecyclerView runs. The adapter is set later, in
        // problemSuccess, so the layout manager configured below is in place by then.
        mPresenter.getproblem();
        tvTitle.setText(R.string.usually_problem);
        initRecyclerView();

    }

    private void initRecyclerView() {
        //初始化recycler
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list is fetched once, in initData. No refresh callback reloads it, so
        // pull-to-refresh is turned off.
        mRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void problemSuccess(List<FrequentlyQuestions> frequentlyquestions) {
        Log.i("lyh",frequentlyquestions.toString());
        // Each successful fetch builds a new adapter over the returned list, replacing any earlier
        // one. Every row inflates usually_problem_item.
        mProblemAdapter = new ProblemAdapter(mContext, frequentlyquestions, R.layout.usually_problem_item);
        mRecyclerView.setAdapter(mProblemAdapter);
    }

    @Override
    public void questionnaireSuccess(Questionnaire questionnaire) {

    }

    @Override
    public void autoBidQuestionSuccess(Questionnaire questionnaire) {

    }

    @Override
    public void autoBidQuestionF() {

    }
}
