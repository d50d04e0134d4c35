/*
 * Runs the screen where a user enters an amount to invest in one loan, named by the loansn intent
 * extra, and submits it. On start it asks the detail presenter for the loan's figures and the home
 * presenter for the member's account-open flag. The detail reply fills in the balance, remaining
 * amount and minimum, and chooses between a submit button and a countdown. Each edit of the amount
 * is cut to two decimals and checked against the balance, then handled on the main-thread handler,
 * which caps it at the remaining amount and requests an earnings estimate. The presenter's success
 * reply opens one of two dialogs whose buttons finish with a result code and post a home refresh
 * event, while a background thread ticks a shared seconds counter that the publish-time ticker
 * reads.
 */
package com.selvanor.zhifu.loan.ui.invest.investnow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.BannerInfo;
import com.selvanor.zhifu.loan.bean.CalculateResult;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.LoanInfoBasic;
import com.selvanor.zhifu.loan.bean.LoanInfoExtend;
import com.selvanor.zhifu.loan.bean.LoanInitResult;
import com.selvanor.zhifu.loan.bean.MemberBaseInfo;
import com.selvanor.zhifu.loan.bean.MemberInfo;
import com.selvanor.zhifu.loan.bean.NoticInfo;
import com.selvanor.zhifu.loan.bean.RefreshHome;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.SingleStringResult_;
import com.selvanor.zhifu.loan.bean.TotalLendInfo;
import com.selvanor.zhifu.loan.bean.UpdateInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInitResult;
import com.selvanor.zhifu.loan.ui.account.myinvest.MyInvestActivity;
import com.selvanor.zhifu.loan.ui.account.recharge.RechargeActivity;
import com.selvanor.zhifu.loan.ui.dialog.HotlineDialog;
import com.selvanor.zhifu.loan.ui.home.HomeBannerWebActivity;
import com.selvanor.zhifu.loan.ui.invest.investdetail.InvestDetailContract;
import com.selvanor.zhifu.loan.ui.invest.investdetail.InvestDetailPresenter;
import com.selvanor.zhifu.loan.ui.main.HomeConstract;
import com.selvanor.zhifu.loan.ui.main.HomePresenter;
import com.selvanor.zhifu.loan.ui.more.WebViewActivity;
import com.selvanor.zhifu.loan.ui.more.calculate.CalculateContract;
import com.selvanor.zhifu.loan.ui.more.calculate.CalculateWithLoansnPresenter;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.LoanCountDownTimerUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 投标页面
 */
public class InvestNowActivity extends BasePresenterActivity<InvestNowPresenter>
        implements InvestNowConstract.IInvestNowView, CalculateContract.ICalculateWithLoansnView,
        InvestDetailContract.IInvestDetailView, HomeConstract.IHomeView {
    @BindView(R.id.main_header_tv_text)
    TextView tvHeaderTittle;

    @BindView(R.id.doSubmit)
    Button submit;

    @BindView(R.id.to_invest_jine)
    TextView tvCanInvest;//可投金额
    /**
     * Remaining investable amount in whole units, parsed from need_amount with commas removed and
     * truncated. It is 0 until basic info arrives, so until then message 0 caps any typed amount
     * to 0.
     */
    private int iCanLoanmoney;

    @BindView(R.id.to_invest_yue)
    TextView tvRemainSum;//我的账户剩余余额


    @BindView(R.id.to_invest_lilv)
    TextView tvInvestRate;//年利率

    @BindView(R.id.to_invest_qixian)
    TextView tvLoanMonth;






    @BindView(R.id.need_amountEdi)
    EditText edtInvest;//投资金额输入框

    @BindView(R.id.btn_all_invest)
    Button btnAllInvest;//全部投资按钮
    @BindView(R.id.tv_shouyi)
    TextView tvEarning;//收益

    @BindView(R.id.tv_model_loan)
    TextView tvModelLoan;//借款协议书
    @BindView(R.id.ll_to_daojishi)
    View llDaojishi;//剩余时间倒计时
    @BindView(R.id.tv_to_daojishi)
    TextView tvToDaojishi;//剩余时间

    private CalculateWithLoansnPresenter mCalculatePresenter;
    public InvestDetailPresenter mDetailPresenter;
    private HomePresenter mHomePresenter;
    private String loansn = "";
    private String leastLoanMoney = "";//最小投资金额
    /**
     * Minimum per bid, truncated from mintendermoney. It stays at 100, or at its last parsed
     * value, when parsing fails.
     */
    private int iLeastLoanMoney = 100;//最小投资金额
    private String loanYearRate = "";//年利率
    private String loanMonth = "";//借款期限
    private String myLeftMoney = "";//剩余余额
    private String canLoanMoney;//可投金额
    private double dMyLeftMoney;//所剩余额


    public Thread thread;
    /**
     * Seconds counted by MyThread through message 1. It is never reset here, and the publish
     * ticker subtracts it from dtimeDef.
     */
    private int recLen = 0; //计数器
    @BindView(R.id.tv_to_pb_daojishi)
    TextView tvToPbDaojishi;
    /**
     * Values from the last basic-info reply. dtimeDef is a count of seconds, and waittimeDef is
     * multiplied by 60 before it is compared with a seconds value.
     */
    private int waittimeDef, dtimeDef;
    private int loanstatusDef;
    LoanCountDownTimerUtils mLoanTimer;
    /**
     * Ticker used only for waitstatus 2. It is kept in a field so a later basic-info reply or
     * onDestroy can cancel it.
     */
    private CountDownTimer mPublishTimer;
    private int investMoney;

    /**
     * Created on the activity's thread, so both messages run on the UI thread. Message 0 comes
     * from the text watcher and message 1 comes from MyThread once a second.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //实时显示可获得收益
                    if (!edtInvest.getText().toString().trim().equals("")) {
                        // The cast drops decimals, so "5000.5" gives 5000. With 3000 remaining,
                        // the field becomes "3000", and that setText fires the watcher again,
                        // which posts another message 0.
                        investMoney = (int) parseAmount(edtInvest.getText().toString().trim());
                        if (investMoney > iCanLoanmoney) {
                            edtInvest.setText(iCanLoanmoney + "");
                            edtInvest.setSelection(edtInvest.getText().toString().trim().length());
                        }
                        // The estimate uses the field's current text after any cap, and its reply
                        // lands in caculateSuccessed.
                        mCalculatePresenter.calculateResultWithNoDailog(edtInvest.getText().toString(), loansn, "");
                    } else {
                        tvEarning.setText("0.00元");
                        edtInvest.setSelection(edtInvest.getText().toString().trim().length());
                    }
                    break;
                case 1:
                    recLen++;
                    break;

            }
        }
    };

    /**
     * Available balance truncated to whole units. It is 0 until basic info arrives, so until then
     * any nonzero entry exceeds it.
     */
    private int iMyleftMoney;
    /**
     * Account-open flag set in getHomeBasicSuccess. It is 0 both before that reply and when no
     * account is open, and 0 blocks submit.
     */
    int is_open_fuyou;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.to_invest);
    }

    @Override
    protected void initData() {
        tvHeaderTittle.setText("投资金额");
        tvModelLoan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvModelLoan.getPaint().setAntiAlias(true);//抗锯齿
        tvModelLoan.setTextColor(Color.BLUE);

        // These presenters serve this one view alongside mPresenter. Each is attached before its
        // first request so its replies reach the callbacks below.
        mCalculatePresenter = new CalculateWithLoansnPresenter();
        mDetailPresenter = new InvestDetailPresenter();
        mHomePresenter=new HomePresenter();
        mCalculatePresenter.attachView(this);
        mDetailPresenter.attachView(this);
        mHomePresenter.attachView(this);
        // loansn is read before getBasicInfo uses it, and the reply may overwrite it with the
        // loansn the server returns.
        loansn = getIntent().getStringExtra("loansn");
        mDetailPresenter.getBasicInfo(loansn);
        mHomePresenter.getHomeBasic();
        edtInvest.addTextChangedListener(new TextWatcher() {
            private boolean running = false;//是否在实行

            // Runs before afterTextChanged for the same edit, so the two-decimal cut and the
            // balance check happen before message 0 is posted.
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                saveTwoPoint(arg0);//保存输入的两位小数
                if (!TextUtils.isEmpty(arg0.toString())) {
                    Double j = parseAmount(arg0.toString());
                    // Example: with a balance of 2000, an entry of "2500" exceeds it. With an open
                    // account, input is then disabled until one of the dialog's buttons enables it
                    // again.
                    if (j > iMyleftMoney){
                        if (is_open_fuyou==0){
                            show("您还未开户，请去个人中心存管账户开户");
                        }else {
                            edtInvest.setEnabled(false);
                            showBoundDialog();
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            // The cap and the estimate are posted as message 0 instead of running here, so they
            // run after the edit has finished. running is reset right after the post.
            public void afterTextChanged(Editable arg0) {
                if (!running) {
                    running = true;
                    handler.sendEmptyMessage(0);
                    running = false;
                }
            }
        });
        // Started once per activity and interrupted in onDestroy.
        thread = new Thread(new MyThread());
        thread.start();
    }

    //保存输入的两位小数
    public void saveTwoPoint(CharSequence s) {
        // Example: "12.345" has its dot at index 2 and three digits after it, so it is cut to
        // "12.34". The setText re-enters the watcher, which then finds two decimals and leaves the
        // text alone.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                edtInvest.setText(s);
                edtInvest.setSelection(s.length());
            }
        }
    }
    /**
     * Returns 0 for text that Double cannot parse, so a partial entry such as "." counts as 0
     * instead of throwing.
     */
    private double parseAmount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Dialog for a balance that is too low. It cannot be cancelled, so one of its two buttons must
     * run to enable edtInvest again after onTextChanged disabled it.
     */
    private void showBoundDialog() {

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.exit_dialog, null);
        Dialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        // The custom layout is placed on the dialog window after show(), and the window is sized
        // to 5/6 of MyApplication.width and 2/7 of MyApplication.height. With a width of 1080,
        // 1080 / 6 * 5 gives 900.
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setLayout(MyApplication.width / 6 * 5,
                MyApplication.height / 7 * 2);
        dialog.setCancelable(false);
        TextView infoDialog = (TextView) layout.findViewById(R.id.exit_dialog);
        infoDialog.setText("提示");
        TextView message = (TextView) layout.findViewById(R.id.dialog_message);
        message.setText("账户余额不足");
        // 设置按钮监听
        Button btnOK = (Button) layout.findViewById(R.id.btn_exit_dialog_sure);

        btnOK.setText("立即充值");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(mContext, RechargeActivity.class);
                // Request code 10 makes onActivityResult reload basic info, so the shown balance
                // and iMyleftMoney reflect the recharge.
                startActivityForResult(intent,10);
                dialog.dismiss();
                edtInvest.setEnabled(true);
            }
        });
        Button btnNo = (Button) layout.findViewById(R.id.btn_exit_dialog_cancel);
        btnNo.setText("取消");
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (iMyleftMoney < iCanLoanmoney) {
                }
                // Replaces the entry with the whole balance, which is below the amount the user
                // typed.
                edtInvest.setText(iMyleftMoney < iCanLoanmoney ? iMyleftMoney + "" : iMyleftMoney + "");

                dialog.dismiss();
                edtInvest.setEnabled(true);
            }
        });
    }

    /**
     * 全部投资功能
     */
    @OnClick(R.id.btn_all_invest)
    void investAll() {

        // Balance is checked against the minimum first. A balance of 80 with a minimum of 100
        // shows the message and leaves the field unchanged.
        if (iMyleftMoney < iLeastLoanMoney) {
            show("投资金额不能少于起投金额" + iLeastLoanMoney + "元");
        } else {
            // Otherwise the field gets the smaller of balance and remaining amount. A balance of
            // 2000 with 5000 remaining gives "2000" and a toast, and equal values take the else
            // branch.
            if (iCanLoanmoney > iMyleftMoney) {
                edtInvest.setText(iMyleftMoney + "");
                ToastUtil.show(getApplicationContext(),"本次投资金额为"+iMyleftMoney);
            } else {
                edtInvest.setText(iCanLoanmoney + "");
                edtInvest.setSelection(edtInvest.getText().toString().trim().length());
            }
        }
    }
    /**
     * 借款协议书
     */
    @OnClick(R.id.tv_model_loan)
    void model_loan() {
        String url="https://wap.loanapp.example/Html/protocol/jk_protocol.html";
        Intent intent=new Intent(this, WebViewActivity.class);
        intent.putExtra("apipath",url);
        intent.putExtra("titlename","借款协议书");
        startActivity(intent);
    }
    @OnClick(R.id.doSubmit)
    void submit() {
        // Taps that come in quick succession are ignored, so one gesture does not send investNow
        // twice.
        if (!Tools.isFastDoubleClick()){
            if (TextUtils.isEmpty(edtInvest.getText().toString())) {
                show("请输入投资金额");
            }else if (is_open_fuyou==0){
                show("您还未开户,请去个人中心存管账户开户");
            } else {
                // Decimals are dropped before both the minimum check and the request, so "150.75"
                // is sent as 150.
                int moneyInput = (int) parseAmount(edtInvest.getText().toString().trim());
                if (moneyInput < iLeastLoanMoney) {
                    show("投标金额不能低于最低可投金额" + iLeastLoanMoney + "元");
                } else {
                    // The reply arrives in investNowSuccess or investNowFailed.
                    mPresenter.investNow(loansn, moneyInput);
                }
            }
        }

    }
    String bannerUrl;
    String sUrl;
    HotlineDialog customDialog;

    @Override
    public void investNowSuccess(SingleStringResult_ stringResult) {
        // An actNumber above 0 selects the lottery dialog. Zero or less selects the plain success
        // dialog.
        if (stringResult.actNumber > 0) {
            customDialog = new HotlineDialog(mContext);
            customDialog.getDilog().setVisibility(View.GONE);
            RelativeLayout choujiang = customDialog.getChoujiang();
            choujiang.setVisibility(View.VISIBLE);
            ImageView ivNow = customDialog.getivNow();
            TextView off = customDialog.getOff();
            TextView tip = customDialog.getTip();
            tip.setText("\n\n恭喜您获得了\n" + stringResult.actNumber + "次抽取红包的机会！");

            ivNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the web address by appending the Base64-encoded member token as the
                    // parameters query value. It is joined with & when sUrl already has a query
                    // and with ? otherwise.
                    if (!stringResult.sUrl.isEmpty()) {
                        sUrl = stringResult.sUrl;
                        if (Tools.isEmpty(MyApplication.token)) {
                            String tiger = "";
                            String base64 = Base64.encodeToString(tiger.getBytes(), Base64.DEFAULT);
                            bannerUrl = stringResult.sUrl + "?parameters=" + base64;
                            Log.i("FKH", "tiger" + tiger + "---URL:" + bannerUrl);
                        } else {
                            String tiger = MyApplication.token;
                            String base64 = Base64.encodeToString(tiger.getBytes(), Base64.DEFAULT);
                            if (stringResult.sUrl.contains("?")) {
                                bannerUrl = stringResult.sUrl + "&parameters=" + base64;
                            } else {
                                bannerUrl = stringResult.sUrl + "?parameters=" + base64;
                            }
                            Log.i("FKH", "---URL:" + stringResult.sUrl);
                        }
                        customDialog.dismiss();
                        EventBus.getDefault().post(new RefreshHome("refresh"));
                        Intent intent = new Intent(mContext, HomeBannerWebActivity.class);
                        intent.putExtra("invest", "invest");
                        intent.putExtra("url", bannerUrl);
                        intent.putExtra("title", "抽奖");
                        //分享
                        intent.putExtra("is_share", "0");
                        intent.putExtra("share_url", "");
                        intent.putExtra("share_pic", "");
                        intent.putExtra("share_title", "");
                        intent.putExtra("share_desc", "");

                        // href carries the unmodified sUrl next to the built url.
                        intent.putExtra("href", sUrl);

                        // Request code 51 has no case in onActivityResult, but a 4485 result from
                        // that screen still finishes this one.
                        startActivityForResult(intent, 51);
                    }

                }
            });
            ImageView ivContinue = customDialog.getivContinue();
            ivContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                    EventBus.getDefault().post(new RefreshHome("refresh"));
                    // Continue closes with result code 4483 and no extras. Close and cancel below
                    // use 4482 with the loansn extra.
                    setResult(4483);
                    finish();
                }
            });


                off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (customDialog != null) {
                            customDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("loansn", loansn);
                        setResult(4482, intent);
                        EventBus.getDefault().post(new RefreshHome("refresh"));
                        finish();
                    }
                });


            RelativeLayout back = customDialog.getBack();
            back.setBackground(mContext.getResources().getDrawable(R.color.transparent));
            customDialog.setCanceledOnTouchOutside(false);
            // Outside touches do not cancel this dialog, so this runs on a back press and ends the
            // screen the same way the close button does.
            customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Intent intent = new Intent();
                    intent.putExtra("loansn", loansn);
                    setResult(4482, intent);
                    EventBus.getDefault().post(new RefreshHome("refresh"));
                    finish();
                }
            });
            customDialog.show();
        } else {
            // Success dialog without a lottery, whose message comes from the reply's msg.
            customDialog = new HotlineDialog(mContext);
            TextView teView = customDialog.getTeView();
            TextView textView = customDialog.getTextView();
            ImageView ivDelet = customDialog.getImageViewdelet();
            ImageView ivOk = customDialog.getImageViewok();

            teView.setText(stringResult.msg);
            teView.setTextSize(16);
            teView.setTextColor(getApplicationContext().getResources().getColor(R.color.textcolor_light_black));
            textView.setText("投资成功");
            ivDelet.setVisibility(View.VISIBLE);
            ivOk.setVisibility(View.VISIBLE);
            customDialog.setCanceledOnTouchOutside(false);
            // Opens the list of past investments without finishing, so this screen stays
            // underneath it.
            customDialog.setOnPositiveListener("查看已投", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    EventBus.getDefault().post(new RefreshHome("refresh"));
                    Intent intent = new Intent(mContext, MyInvestActivity.class);
                    intent.putExtra("invest", "invest");
                    startActivityForResult(intent, 51);

                }
            });
            customDialog.setOnNegativeListener("还想投", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    EventBus.getDefault().post(new RefreshHome("refresh"));
                    setResult(4483);
                    finish();
                }
            });
            customDialog.show();
            // Listeners set after show() still apply, because any tap is handled later on this
            // same thread.
            ivDelet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("loansn", loansn);
                    setResult(4482, intent);
                    EventBus.getDefault().post(new RefreshHome("refresh"));
                    finish();
                }
            });
            customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Intent intent = new Intent();
                    intent.putExtra("loansn", loansn);
                    setResult(4482, intent);
                    EventBus.getDefault().post(new RefreshHome("refresh"));
                    finish();
                }
            });
        }
    }

    /**
     * A failed bid leaves the form as it was.
     */
    @Override
    public void investNowFailed(Result mResult) {


    }

    @Override
    public void caculateSuccessed(CalculateResult calculateResult) {
        // Shows the estimate requested by calculateResultWithNoDailog, formatted by DecimalUtil
        // and followed by the yuan sign.
        tvEarning.setText(DecimalUtil.getRMB_00(calculateResult.getRatemoney() + "") + "元");
    }

    @Override
    public void caculateFailed() {

    }

    /**
     * Called on first load, after a recharge (request code 10) and when a countdown ends, so each
     * call resets all amounts and the countdown state.
     */
    @Override
    public void getBasicInfoSuccess(LoanInfoBasic loanInfoBasic) {
        loansn = loanInfoBasic.loansn;
        leastLoanMoney = loanInfoBasic.mintendermoney + "";
        try {
            // Commas are stripped before parsing, so "1,000.00" becomes 1000. A failure keeps the
            // previous value.
            iLeastLoanMoney = Float.valueOf(leastLoanMoney.replaceAll(",", "")).intValue();
        } catch (Exception e) {
            Log.e("H2", "无效的float类型");
        }
        loanYearRate = loanInfoBasic.yearrate + "";
        loanMonth = loanInfoBasic.msg;
        myLeftMoney = loanInfoBasic.avil_amount;
        canLoanMoney = loanInfoBasic.need_amount;

        dtimeDef = loanInfoBasic.dtime;
        waittimeDef = loanInfoBasic.waittime;
        loanstatusDef = loanInfoBasic.loanstatus;


        tvRemainSum.setText(myLeftMoney);//剩余余额
        tvCanInvest.setText(canLoanMoney);//可投金额
        edtInvest.setHint("投资金额" + iLeastLoanMoney + "元起");
        tvLoanMonth.setText(loanMonth);
        tvInvestRate.setText(loanYearRate + "%");

        // Example: "2,345.67" gives dMyLeftMoney 2345.67 and iMyleftMoney 2345.
        dMyLeftMoney = Double.parseDouble(myLeftMoney.replaceAll(",", ""));
        iMyleftMoney = (int) (dMyLeftMoney);
        iCanLoanmoney = Float.valueOf(canLoanMoney.replaceAll(",", "")).intValue();



        // Cancels a ticker left by an earlier reply before any new one can start, so two never run
        // at once.
        if (mPublishTimer != null) {
            mPublishTimer.cancel();
            mPublishTimer = null;
        }
        // waitstatus 1 hides submit and counts down dtime seconds, and 2 shows the publish time
        // and waits. Any other value shows submit.
        if (loanInfoBasic.waitstatus == 1) {
            llDaojishi.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            setRemainTimeByStatus(loanstatusDef,loanInfoBasic.dtime,1,tvToDaojishi);
            tvToPbDaojishi.setText("倒计时:");
        } else if (loanInfoBasic.waitstatus == 2) {
            llDaojishi.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            tvToDaojishi.setText(loanInfoBasic.ptime);
            tvToPbDaojishi.setText("发布时间:");

            // Integer.MAX_VALUE milliseconds is about 24.8 days, so in practice the ticker runs
            // until it is cancelled here or in onDestroy.
            final CountDownTimer timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int dtime1 = dtimeDef;

                    int dtime = dtime1 - recLen;
                    // Starts the countdown on the tick where dtimeDef minus elapsed seconds equals
                    // waittimeDef minutes. For example, dtimeDef 1900 and waittimeDef 30 match at
                    // recLen 100, which starts an 1800 s countdown.
                    if (waittimeDef * 60 == dtime) {
                        setRemainTimeByStatus(loanstatusDef, dtime, 1, tvToDaojishi);
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            timer.start();
            mPublishTimer = timer;
        } else {
            llDaojishi.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
        }

    }

    /**
     * On failure the amounts keep their previous values. On first load those are all 0, except
     * iLeastLoanMoney, which is 100.
     */
    @Override
    public void getBasicInfoFailed() {
    }

    @Override
    public void getExtendInfoSuccess(LoanInfoExtend loanInfoExtend) {

    }

    @Override
    public void getExtendInfoFailed() {

    }

    /**
     * 设置剩余时间
     */
    private void setRemainTimeByStatus(final int loanstatus, int time, int flag, final TextView tv_Time) {
        // Only flag 1 does anything. time is given in seconds and is multiplied by 1000 for the
        // timer.
        if (flag == 1) {
            //剩余（等待）时间
            mLoanTimer = new LoanCountDownTimerUtils(tv_Time, time * 1000, 1000L, "investNowDaoJiShi");
            // When the countdown ends, basic info is reloaded so the reply can switch to the
            // submit button. The presenter is re-created and attached first if it is null.
            mLoanTimer.setOnFinsihListener(new LoanCountDownTimerUtils.OnFinsihListener() {
                @Override
                public void onFinsh() {
                    if (mDetailPresenter == null){
                        mDetailPresenter=new InvestDetailPresenter();
                        mDetailPresenter.attachView(InvestNowActivity.this);
                    }
                    mDetailPresenter.getBasicInfo(loansn);

                }
            });
            mLoanTimer.start();
            // Posts a plain String event to the default bus, so only subscribers that take a
            // String receive it.
            EventBus.getDefault().post("refresh_invest");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                mDetailPresenter.getBasicInfo(loansn);
                break;
            default:
                break;
        }
        // Checked for any request code: a 4485 result from a child screen ends this one with 4482
        // and the loansn extra.
        if (resultCode == 4485) {
            Intent intent = new Intent();
            intent.putExtra("loansn", loansn);
            setResult(4482, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoanTimer != null)
            mLoanTimer.onFinish();
        if (mPublishTimer != null)
            mPublishTimer.cancel();
        if (thread != null)
            thread.interrupt();
        if (handler != null) {
            // Pending messages are dropped so that queued message 0 work does not run after
            // destroy. MyThread is interrupted above and stops looping.
            handler.removeCallbacksAndMessages(null);
        }
        if(mCalculatePresenter != null)
            mCalculatePresenter.detachView();
        if (mDetailPresenter != null)
            mDetailPresenter.detachView();
    }
    @Override
    public void getHomeBasicSuccess(HomeBasic homeBasic) {
        MemberInfo member_info = homeBasic.member_info;
        // Only the account-open flag and a member reference are kept from the home reply. The flag
        // gates both the low-balance dialog and submit.
        is_open_fuyou = member_info.is_open_fuyou;
        memberInfoCopy= homeBasic.member_info;
    }

    /**
     * The remaining home-view and detail callbacks have empty bodies. After a home failure,
     * is_open_fuyou stays at 0 or at its last value.
     */
    @Override
    public void getHomeBasicFail() {

    }

    @Override
    public void getBannerSuccess(List<BannerInfo> bannerInfolist) {

    }

    @Override
    public void getBannerfail() {

    }

    @Override
    public void getTotalLendSuccess(TotalLendInfo totalLendInfo) {

    }

    @Override
    public void getTotalLendFail() {

    }

    @Override
    public void getUpdateSuccess(Result<UpdateInfo> mResult, UpdateInfo updateInfo) {

    }

    @Override
    public void getUpdateFail() {

    }

    @Override
    public void getLoanInitSuccess(LoanInitResult loanInitResult) {

    }

    @Override
    public void getLoanInitFail() {

    }

    @Override
    public void getUserLoanInitSuccess(UserLoanInitResult userLoanInitResult) {

    }

    @Override
    public void getUserLoanInitFail() {

    }

    @Override
    public void loadNewsNoticeSucess(NoticInfo noticInfo) {

    }

    @Override
    public void loadNewsNoticeFail() {

    }

    private MemberInfo memberInfoCopy;

    @Override
    public void getMemberBaseSuccess(MemberBaseInfo memberBaseInfo) {
    }



    /**
     * Timer
     */
    public class MyThread implements Runnable// thread
    {
        @Override
        public void run() {
            // The loop runs until the thread is interrupted. It posts a
            // message 1 about once a second.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(1000); //1s
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    // sleep clears the interrupt flag when it throws, so the loop condition alone
                    // would not see the interrupt. This break is what ends the thread.
                    break;
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void getShareTotolSucess(SingleStringResult singlestringresult) {

    }

    @Override
    public void getShareTotolFail() {

    }
}
