/*
 * Shows one investment record. initData reads the tender serial from the launching intent, getDate
 * asks the presenter for its details, and getInvestmentdetailsSuccess fills the header fields, the
 * allotment list, the rate line and the staff-number row. The values saved from that response
 * (mark, loansn, extrarate, stendersn, is_trans, is_trans_name) drive the three click targets.
 * Those targets open the project details, an agreement page in WebViewActivity or the
 * bond-publishing screen, and clicks made before a response arrives see these fields unset. A
 * result from the publishing screen can close this screen and pass a result code back to its
 * caller.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.InvestmentDetails;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.Allot;
import com.selvanor.zhifu.loan.bean.InvestmentDetails;
import com.selvanor.zhifu.loan.ui.account.myinvest.PublishBonds.PublishBondActivity;
import com.selvanor.zhifu.loan.ui.account.myinvest.adapter.HeAdapter;
import com.selvanor.zhifu.loan.ui.dialog.HotlineDialog;
import com.selvanor.zhifu.loan.ui.invest.investdetail.InvestDetailActivity;
import com.selvanor.zhifu.loan.ui.more.WebViewActivity;
import com.selvanor.zhifu.loan.utils.DecimalUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;

import java.util.ArrayList;

public class InvestmentdetailsActivity extends BasePresenterActivity<InvestmentdetailsPresenter> implements InvestmentdetailsContract.IInvestmentdetailsView{
    @BindView(R.id.main_header_tv_text)
    TextView mTvTitle;
    @BindView(R.id.tzjl_detail_tv_title)
    TextView mTvDetailTitle;
    @BindView(R.id.tzjl_detail_tv_money)
    TextView mTvMoney;
    @BindView(R.id.tzjl_detail_tv_year)
    TextView mTvYear;
    @BindView(R.id.tzjl_detail_tv_invest_time)
    TextView mTvInvestTime;
    @BindView(R.id.tzjl_detail_tv_style)
    TextView mTvStyle;
    @BindView(R.id.tzjl_detail_tv_had_money)
    TextView mTvHadMoney;
    @BindView(R.id.tzjl_detail_tv_project_number)
    TextView mTvNumber;
    @BindView(R.id.tzjl_detail_tv_time)
    TextView mTvTime;
    @BindView(R.id.tzjl_detail_tv_member_no)
    EditText memberNo;

    @BindView(R.id.tzjl_detail_tv_member_Layout)
    LinearLayout member_layout;
    @BindView(R.id.btn_pdf)
    TextView btn_pdf;
    @BindView(R.id.tv_bond_publish)
    Button tv_bond_publish;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    /**
     * Allotment rows from the last response, handed straight to HeAdapter for the list.
     */
    ArrayList<Allot> allot;
    /**
     * Tender serial from the launching intent. It is sent with the request and built into the
     * agreement URLs, while stendersn, read from the response, is what the transfer screen
     * receives.
     */
    String  tendersns;
    private String loansn;
    private float extrarate;
    /**
     * Response value that picks the agreement URL on btn_pdf clicks and decides whether the
     * staff-number row may show; only "0" and "1" lead anywhere.
     */
    String mark;
    String stendersn;
    int is_trans;
    String is_trans_name;

    @Override
    protected void setContentView() {
        setContentView(R.layout.tzjl_detail);
    }

    @Override
    protected void initData() {
        mTvTitle.setTextSize(16);
        //下划线
        btn_pdf.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btn_pdf.getPaint().setAntiAlias(true);
        btn_pdf.setTextColor(Color.BLUE);
        tv_bond_publish.setVisibility(View.VISIBLE);
        mTvTitle.setText("投资记录详情");
        tv_bond_publish.setText("我要转让");
        // Both accepted actions read the same extra; any other action leaves tendersns null.
        if ("myInvest".equals(getIntent().getAction())) {
            tendersns = getIntent().getStringExtra("tendersn");
        } else if ("myCaptial".equals(getIntent().getAction())) {
            tendersns = getIntent().getStringExtra("tendersn");
        }
        getDate();

    }

    public void getDate(){
        // Without a connection no request is made and only a toast is shown, with nothing retried
        // later.
        if (NetUtils.isConnected(this)){
            mPresenter.getMyInvestList(tendersns);
        }else{
            ToastUtil.show(mContext,"获取数据失败，请检查网络状态");
        }

    }

    @Override
    public void getInvestmentdetailsSuccess(InvestmentDetails investmentdetails) {
        Log.i("detail",""+investmentdetails.toString());
        mark = investmentdetails.mark;//决定打开哪种协议
        is_trans = investmentdetails.trans_info.is_trans;
        is_trans_name = investmentdetails.trans_info.is_trans_name;
        // tender may be null; the serial and loan number then stay null, and the header fields
        // below keep their layout values.
        stendersn = investmentdetails.tender != null ? investmentdetails.tender.tendersn : null;
        loansn = investmentdetails.tender != null ? investmentdetails.tender.loansn : null;
        allot = investmentdetails.allot;
        HeAdapter adapter = new HeAdapter(this, allot);

        listview.setAdapter(adapter);
        if (investmentdetails.tender != null) {
            mTvNumber.setText("项目编号:" + investmentdetails.tender.loansn);
            mTvDetailTitle.setText(investmentdetails.tender.title);
            mTvMoney.setText(DecimalUtil.getRMB_fee("" + investmentdetails.tender.money));
            mTvYear.setText(investmentdetails.tender.yearrate + "%");
            mTvInvestTime.setText(investmentdetails.tender.timeadd);
            mTvStyle.setText(investmentdetails.tender.repayment);
            mTvHadMoney.setText(DecimalUtil.getRMB_fee("" + investmentdetails.tender.reciverate));

            memberNo.setText(investmentdetails.tender.staffno);
            //时间
            mTvTime.setText(investmentdetails.tender.msg);

            //有加息时显示基础利率加上加息利率
            float extrate = investmentdetails.tender.extrarate;
            String sextrate = "" + extrate;//化为字符串
            // The float is compared through its string form, and 0f becomes "0.0", so only an
            // exact zero takes the plain-rate branch. For example, yearrate 8 with extrarate 1.5
            // shows "8%+1.5%" and reveals tvInfo.
            if ("0.0".equals(sextrate)) {
                mTvYear.setText(investmentdetails.tender.yearrate + "%");
                // extrarate is kept for the project-details click, which passes it on as the
                // "Extrarate" extra.
                extrarate = 0;
            } else {
              tvInfo.setVisibility(View.VISIBLE);
                mTvYear.setText(investmentdetails.tender.yearrate + "%+" + investmentdetails.tender.extrarate + "%");
                extrarate = investmentdetails.tender.extrarate;

            }

            // The staff row shows only when mark is "0", enableshowstaff is 1 and the number just
            // set is neither blank nor the literal "null", and then the field is locked. With
            // enableshowstaff 1 but no number, or any value other than 0 and 1, visibility stays
            // as the layout sets it.
            if ("0".equals(investmentdetails.mark)) {
                if (investmentdetails.tender.enableshowstaff == 0) {
                    member_layout.setVisibility(View.GONE);
                } else if (investmentdetails.tender.enableshowstaff == 1) {
                    if (!TextUtils.isEmpty(memberNo.getText().toString().trim()) && !"null".equals(memberNo.getText().toString().trim())) {
                        member_layout.setVisibility(View.VISIBLE);
                        memberNo.setEnabled(false);
                    }
                }
            } else {
                member_layout.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();

    }
    @Override
    public void getMyInvestListFail() {

    }
    @OnClick({R.id.tzjl_detail_tv_title, R.id.btn_pdf, R.id.tv_bond_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the project details by the loan number from the response; loansn stays null
            // until a response with a tender has arrived.
            case R.id.tzjl_detail_tv_title:
                Intent intents = new Intent();
                intents.setClass(mContext, InvestDetailActivity.class);
                intents.putExtra("loansn", loansn);
                intents.putExtra("Extrarate",extrarate);
                startActivity(intents);
                break;
            case R.id.btn_pdf:
                // Mark "0" opens the agreement page with MyApplication.token and the tender serial
                // in the query, while mark "1" opens the transfer agreement with the serial only.
                // Any other mark, including null before a response, does nothing.
                if ("0".equals(mark)) {
                    String url = "https://interface.lender.example/Index/xieyi/?token="+ MyApplication.token + "&tendersn=" + tendersns;
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("apipath", url);
                    intent.putExtra("titlename", "示例平台");

                    startActivity(intent);
                    Log.i("detail","detail0&tendersn="+tendersns);
                } else if ("1".equals(mark)) {
                    String url = "https://interface.lender.example/Index/xieyi_trans?tendersn=" + tendersns;
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("apipath", url);
                    intent.putExtra("titlename", "示例平台");
                    startActivity(intent);
                    Log.i("detail","detail1"+url);
                }
                break;
            case R.id.tv_bond_publish:
                // is_trans 1 opens PublishBondActivity with request code 0x99, which
                // onActivityResult matches. A value of 0 shows is_trans_name in a hint dialog, and
                // other values do nothing.
                if (is_trans ==1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PublishBondActivity.class);
                    intent.putExtra("tendersn", stendersn);
                    intent.putExtra("TAG", "Investmentdetails");
                    startActivityForResult(intent, 0x99);
                } else if (is_trans == 0) {

                    final HotlineDialog customDialog = new HotlineDialog(mContext);
                    TextView teView = customDialog.getTeView();
                    LinearLayout getclose = customDialog.getclose();
                    ImageView ivClos = customDialog.getImageViewdelet();
                    // With the close row and close icon hidden, the dialog is left through the
                    // confirm button or a touch outside.
                    ivClos.setVisibility(View.GONE);
                    getclose.setVisibility(View.GONE);
                    teView.setText(is_trans_name);
                    TextView textView = customDialog.getTextView();
                    textView.setText("温馨提示");
                    textView.setTextColor(mContext.getResources().getColor(R.color.textcolor_red));
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.setOnPositiveListener("确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                }
                            });
                    ivClos.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();

                }
                break;
        }
    }
    // 接口回调，获取返回的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 0x188 result from the publishing screen is passed on as 0x199, which is 409: the code
        // MyInvestActivity checks for its request 2457, where it sets intMainPage to 1 and closes.
        // A 0x110 result closes this screen without setting a result, and anything else keeps it
        // open.
        if (requestCode == 0x99 && resultCode == 0x188) {
             setResult(0x199);
            finish();
        } else if (requestCode == 0x99 && resultCode == 0x110) {
            finish();
        }
    }
}
