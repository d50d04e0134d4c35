/*
 * Shows the "更多" tab: a list of rows that each open another screen, plus a customer hotline number
 * fetched from the presenter. initData asks the presenter for the hotline, and the success
 * callback stores it in mTel and shows it. hotline() reads mTel to build a confirm dialog that
 * opens the dialer. Inviting friends checks the login state first and sends logged-out users to
 * SMS login instead of the QR code screen.
 */
package com.selvanor.zhifu.loan.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterFragment;
import com.selvanor.zhifu.loan.bean.Customerhotline;
import com.selvanor.zhifu.loan.ui.dialog.HotlineDialog;
import com.selvanor.zhifu.loan.ui.login.SmsVerifyLoginActivity;
import com.selvanor.zhifu.loan.ui.more.CustomerhotlineContract;
import com.selvanor.zhifu.loan.ui.more.CustomerhotlinePresenter;
import com.selvanor.zhifu.loan.ui.more.borrow.BorrowActivity;
import com.selvanor.zhifu.loan.ui.more.calculate.CalculateActivity;
import com.selvanor.zhifu.loan.ui.more.feedback.FeedbackActivity;
import com.selvanor.zhifu.loan.ui.more.news.NewsActivity;
import com.selvanor.zhifu.loan.ui.more.problem.ProblemActivity;
import com.selvanor.zhifu.loan.ui.qr_code.QrCodeActivity;

/**
 * 更多：新闻公告、常见问题、意见反馈、计算器、我要借款、邀请好友、客服热线
 */
public class MoreFragment extends BasePresenterFragment<CustomerhotlinePresenter> implements CustomerhotlineContract.ICustomerhotlineView {

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_more_hotline)
    TextView tvHotline;//客服电话

    /**
     * Null until getICustomerhotlineSuccess runs; hotline() treats null or empty as not loaded
     * yet.
     */
    private String mTel;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the back slot taking space, so the header keeps the
        // layout it has when a back button is shown.
        tvBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("更多");
    }

    @Override
    protected void initData() {
        mPresenter.getCustomerhotline();
    }

    @Override
    public void getICustomerhotlineSuccess(Customerhotline customerhotline) {
        mTel = customerhotline.getTel();
        tvHotline.setText(mTel);
    }

    @OnClick(R.id.rl_more_news)
    void news() {
        startActivity(new Intent(context, NewsActivity.class));
    }

    @OnClick(R.id.rl_more_problem)
    void problem() {
        startActivity(new Intent(context, ProblemActivity.class));
    }

    @OnClick(R.id.rl_more_feedback)
    void feedback() {
        startActivity(new Intent(context, FeedbackActivity.class));
    }

    @OnClick(R.id.rl_more_calculate)
    void calculate() {
        startActivity(new Intent(context, CalculateActivity.class));
    }

    @OnClick(R.id.rl_more_borrow)
    void borrow() {
        startActivity(new Intent(context, BorrowActivity.class));
    }

    /**
     * 邀请好友(我的二维码)，需要先登录
     */
    @OnClick(R.id.rl_more_invite)
    void invite() {
        if (MyApplication.isLogin()) {
            startActivity(new Intent(context, QrCodeActivity.class));
        } else {
            startActivity(new Intent(context, SmsVerifyLoginActivity.class));
        }
    }

    /**
     * 客服热线：确认后拨号
     */
    @OnClick(R.id.rl_more_hotline)
    void hotline() {
        // Before the number arrives, or if it came back empty, a tap only re-requests it and shows
        // nothing; the user has to tap again after the success callback fills mTel.
        if (TextUtils.isEmpty(mTel)) {
            mPresenter.getCustomerhotline();
            return;
        }
        // final so the two anonymous listeners below can dismiss this same dialog.
        final HotlineDialog dialog = new HotlineDialog(context);
        dialog.getTextView().setText("客服热线");
        dialog.getTeView().setText(mTel);
        dialog.setOnPositiveListener("呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTel)));
            }
        });
        dialog.setOnNegativeListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
