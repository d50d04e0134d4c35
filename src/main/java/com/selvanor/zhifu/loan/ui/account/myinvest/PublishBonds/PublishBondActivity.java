/*
 * Shows the details of one tender's debt transfer and lets the user publish it, with an optional
 * premium paid to the buyer and an optional transfer password. initData reads the tender id from
 * the intent, installs the premium watcher and asks the presenter for details.
 * getPublishBondSuccess caches the amount, premium cap, platform fee, points and tender type,
 * which the watcher and the publish button both read. The publish path checks the inputs, compares
 * current and required points, confirms in a dialog and calls getIssuebond. A non-empty signing
 * url from that call opens a web page, and its result can close this screen with a result code.
 */
package com.selvanor.zhifu.loan.ui.account.myinvest.PublishBonds;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.Manualsignature;
import com.selvanor.zhifu.loan.bean.PublishBond;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.ui.account.integral.IntegralTaskActivity;
import com.selvanor.zhifu.loan.ui.dialog.HotlineDialog;
import com.selvanor.zhifu.loan.utils.DecimalUtil;

public class PublishBondActivity extends BasePresenterActivity<PublishBondPresenter> implements PublishBondConstract.IPublishBondView {
    @BindView(R.id.main_header_tv_text)
    TextView mTvTitle;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_bond_publish_title)
    TextView tv_bond_publish_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_publish_surplus)
    TextView tv_publish_surplus;
    @BindView(R.id.tv_publish_redeem)
    TextView tv_publish_redeem;
    @BindView(R.id.tv_publish_terrace)
    TextView tv_publish_terrace;
    @BindView(R.id.tv_publish_year)
    TextView tv_publish_year;
    @BindView(R.id.tv_publish_accrual)
    TextView tv_publish_accrual;
    @BindView(R.id.tv_publish_time)
    TextView tv_publish_time;
    @BindView(R.id.tv_publish_yeartime)
    TextView tv_publish_yeartime;
    @BindView(R.id.et_publish_charge)
    EditText et_publish_charge;
    @BindView(R.id.et_publish_password)
    EditText et_publish_password;
    @BindView(R.id.btn_bond_choose_money)
    Button btn_bond_choose_money;
    @BindView(R.id.tv_publish_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_bond_publish)
    Button btn_bond_publish;
    @BindView(R.id.btn_bond_choose_agree)
    Button btn_bond_choose_agree;
    @BindView(R.id.btn_bond)
    Button btnBond;
    @BindView(R.id.btn_clause)
    Button btn_clause;
    @BindView(R.id.im_excess_money)
    ImageView imExcessmoney;
    @BindView(R.id.iv_monezy)
    ImageView ivMoneyzy;

    /**
     * Premium cap as a percentage of the transferable amount, from the server; the watcher turns
     * it into an amount with surplus * overflow_rate * 0.01.
     */
    float overflow_rate;
    /**
     * 剩余可转让的金额
     */
    float surplus;
    /**
     * 所需要的积分
     */
    int requireIntegral;
    /**
     * 当前的积分
     */
    int currentIntegral;
    /**
     * 支付平台服务费
     */
    float plat_money;
    /**
     * Copied from the "TAG" intent extra in initData.
     */
    String tag;

    /**
     * Screen size in pixels, taken in initData; showBoundDialog sizes its window from these two
     * values.
     */
    int width;
    int height;
    /**
     * Tender id from the "tendersn" extra; it is sent to the presenter both when loading details
     * and when publishing.
     */
    String tendersn;
    /**
     * Kept as the string the server sent and parsed with Float.parseFloat on every premium edit,
     * so it must be set by getPublishBondSuccess before the user types a premium.
     */
    String tendermoney;//转让的总金额
    /**
     * Toggled by btn_bond_choose_money; while "1", btn_bond refuses to publish with an empty
     * premium field.
     */
    private String state = "0";//溢价款 0未选中，1选中
    private String state2 = "0";//转让密码 0未选中，1选中
    /**
     * Premium sent with the publish request; it is overwritten only when the premium field is
     * non-empty, so it stays 0 until a premium has been typed.
     */
    float fetpublish = 0;
    /**
     * Tender type from the server's itype; after validation, btn_bond opens a dialog only for 4 or
     * 2, and any other value ends the click with no action.
     */
    int type;


    @Override
    protected void setContentView() {
        setContentView(R.layout.view_bond_publish);
    }

    /**
     * The watcher is installed before details are requested, and tv_bond_publish is hidden here,
     * so publishing normally goes through btn_bond rather than showBoundDialog.
     */
    @Override
    protected void initData() {
        tendersn = getIntent().getStringExtra("tendersn");
        tag = getIntent().getStringExtra("TAG");
        // Default display size in pixels, used only for the confirmation dialog's layout.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        mTvTitle.setText("债权详情");
        // setFlags replaces the whole paint flag set, so anti-aliasing has to be turned back on in
        // the next step.
        btn_clause.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        btn_clause.getPaint().setAntiAlias(true);  //抗锯齿
        btn_clause.setTextColor(Color.BLUE);
        btn_bond_publish.setVisibility(View.GONE);
        EdListener();
        // The presenter answers through getPublishBondSuccess or getPublishBondFail.
        mPresenter.getPublishBond(tendersn);
    }

    /**
     * Recomputes the net amount in tv_publish_redeem on every edit of the premium field and clamps
     * a premium above the cap.
     */
    private void EdListener() {
        et_publish_charge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty field is parsed as a double, so the text must be a valid number.
                if (!TextUtils.isEmpty(s.toString())) {
                    Double reward = Double.valueOf(s.toString()).doubleValue();
                    Log.i("lyh", overflow_rate + "");
                    // surplus is re-read from tendermoney on every edit; the empty branch below
                    // reuses whatever value this step stored last.
                    surplus = Float.parseFloat(tendermoney);
                    // Premium cap in money: for surplus 10000 and overflow_rate 2, percentage is
                    // 10000 * 2 * 0.01 = 200.0.
                    Double percentage = surplus * overflow_rate * 0.01;
                    // Over the cap, the text before the '.' of the cap becomes the new field
                    // value: typing 250 with a cap of 200.0 writes "200". That setText fires this
                    // watcher again, and 200 is not above 200, so the else branch recomputes; the
                    // cursor is moved to the end of the new text.
                    if (reward > percentage) {
                        String money = Double.toString(percentage).substring(0, Double.toString(percentage).indexOf("."));
                        et_publish_charge.setText(money);
                        et_publish_charge.setSelection(money.length());
                        // With plat_money 5 the clamped example shows 10000 - 200 - 5 = 9795
                        // through DecimalUtil.getRMB_00.
                        String practical = Double.toString(surplus - Double.valueOf(money).doubleValue() - plat_money);
                        tv_publish_redeem.setText(DecimalUtil.getRMB_00(practical));
                    } else {
                        // Within the cap, net amount = surplus - premium - platform fee, e.g.
                        // 10000 - 150 - 5 = 9845.
                        String practical = Double.toString(surplus - reward - plat_money);
                        tv_publish_redeem.setText(DecimalUtil.getRMB_00(practical));
                    }
                } else {
                    // An empty field means no premium, so only the platform fee is subtracted.
                    String practical = Double.toString(surplus - plat_money);
                    tv_publish_redeem.setText(DecimalUtil.getRMB_00(practical));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getPublishBondFail() {

    }

    /**
     * Caches every value the watcher and publish button need, then fills the labels; the first net
     * amount shown is tendermoney minus plat_money, computed through DecimalUtil.subtract.
     */
    @Override
    public void getPublishBondSuccess(PublishBond publishbond) {
        Log.i("lyh", publishbond.toString());
        overflow_rate = publishbond.overflow_rate;//溢价款比例上限(%)
        tendermoney = publishbond.tendermoney;
        plat_money = publishbond.plat_money;//支付平台费用
        String splat_money = "" + publishbond.plat_money;
        float sys_money = publishbond.sys_money;//系统服务费
        float ftendermoney = Float.parseFloat(tendermoney);
        String redeem = Double.toString(DecimalUtil.subtract(ftendermoney, plat_money));
        tv_publish_redeem.setText(DecimalUtil.getRMB_00(redeem));
        tv_bond_publish_title.setText(publishbond.title);
        tv_publish_surplus.setText(publishbond.tendermoney);//剩余金额
        // sys_money is shown multiplied by 100 as a percentage, so a value of 0.005 appears as
        // 0.5%.
        tv_publish_terrace.setText(DecimalUtil.getRMB_00(splat_money) + "(服务费:" + sys_money * 100 + "%)");//支付平台费用
        tv_publish_year.setText(publishbond.rest_days + "天");//剩余期限
        tv_publish_accrual.setText(publishbond.yearrate + "%");//年化收益
        tv_publish_time.setText(publishbond.tender_timeadd);
        tv_publish_yeartime.setText(publishbond.finish_time);//还款时间
        tvIntegral.setText(publishbond.require_integral + "");
        // Type and both point counts decide which dialog btn_bond opens.
        type = publishbond.itype;
        requireIntegral = publishbond.require_integral;
        currentIntegral = publishbond.current_integral;
    }

    @OnClick({R.id.tv_bond_publish, R.id.btn_bond_choose_money, R.id.im_excess_money, R.id.btn_bond_choose_agree, R.id.iv_monezy, R.id.btn_clause, R.id.btn_bond})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bond_publish:
                // The transfer password is limited to 8 characters after trimming before the
                // login-password dialog may open.
                if (et_publish_password.getText().toString().trim().length() > 8) {
                    show("转让密码最长为8位");
                } else {
                    showBoundDialog();
                }
                break;
            case R.id.btn_bond_choose_money:
                // The two states swap icon and premium field visibility. setBounds is needed
                // because setCompoundDrawables draws a drawable only with bounds already set.
                if ("0".equals(state)) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_bond_agree);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    et_publish_charge.setVisibility(View.VISIBLE);
                    btn_bond_choose_money.setCompoundDrawables(drawable, null, null, null);
                    state = "1";
                } else if ("1".equals(state)) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_bond_disagree);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // Hiding the field keeps its text, and the publish handlers parse
                    // et_publish_charge whatever state holds.
                    et_publish_charge.setVisibility(View.GONE);
                    btn_bond_choose_money.setCompoundDrawables(drawable, null, null, null);
                    state = "0";
                }
                break;
            // Explanation popup for the premium; the close row is hidden, so only the "确定" button
            // or a touch outside dismisses it.
            case R.id.im_excess_money:
                final HotlineDialog customDialog = new HotlineDialog(mContext);
                TextView teView = customDialog.getTeView();
                LinearLayout getclose = customDialog.getclose();
                getclose.setVisibility(View.GONE);
                teView.setText("溢价款：转让人可选择向受让人支付一定金额的溢价款，但这笔金额不得高于所转让债权金额折标后的2%。债权转让完成后，该笔金额将直接划付至受让人的存管账户");
                TextView textView = customDialog.getTextView();
                textView.setText("温馨提示");
                textView.setTextColor(mContext.getResources().getColor(R.color.textcolor_red));
                customDialog.setCanceledOnTouchOutside(true);
                customDialog.setOnPositiveListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.btn_bond_choose_agree:
                // Same toggle pattern as the premium, driving the transfer password field through
                // state2.
                if ("0".equals(state2)) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_bond_agree);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    et_publish_password.setVisibility(View.VISIBLE);
                    btn_bond_choose_agree.setCompoundDrawables(drawable, null, null, null);
                    state2 = "1";
                } else if ("1".equals(state2)) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_bond_disagree);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    et_publish_password.setVisibility(View.GONE);
                    btn_bond_choose_agree.setCompoundDrawables(drawable, null, null, null);
                    state2 = "0";
                }
                break;
            // Explanation popup for the transfer password, built like the premium popup.
            case R.id.iv_monezy:
                final HotlineDialog customDialog1 = new HotlineDialog(mContext);
                TextView teView1 = customDialog1.getTeView();
                LinearLayout getclose1 = customDialog1.getclose();
                getclose1.setVisibility(View.GONE);
                teView1.setText("设置转让密码后，承接人需要输入密码才能承接");
                TextView textView1 = customDialog1.getTextView();
                textView1.setText("温馨提示");
                textView1.setTextColor(mContext.getResources().getColor(R.color.textcolor_red));
                customDialog1.setCanceledOnTouchOutside(true);
                customDialog1.setOnPositiveListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog1.dismiss();
                    }
                });
                customDialog1.show();
                break;
            // Opens the transfer agreement in WebActivity, which reads the "title" and "url"
            // extras.
            case R.id.btn_clause:
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "示例平台");
                intent.putExtra("url", "https://interface.loan.example/Index/out_xieyi_trans");
                startActivity(intent);
                break;

            // Checks run in order and only the first failure is reported: password length, empty
            // premium while enabled, empty password while enabled, then the tender type and
            // points.
            case R.id.btn_bond://发布按钮
                Log.i("lyh123", state);
                if (et_publish_password.getText().toString().trim().length() > 8) {
                    show("转让密码最长为8位");
                } else {
                    if ("1".equals(state) && TextUtils.isEmpty(et_publish_charge.getText().toString())) {
                        show("请输入溢价款");
                    } else if ("1".equals(state2) && TextUtils.isEmpty(et_publish_password.getText().toString())) {
                        show("请输入转让密码");
                    } else if (type == 4) {
                        if (currentIntegral >= requireIntegral) {
                            final HotlineDialog customDialog2 = new HotlineDialog(mContext);
                            TextView teView2 = customDialog2.getTeView();
                            LinearLayout getclose2 = customDialog2.getclose();
                            ImageView ivClos = customDialog2.getImageViewdelet();
                            ivClos.setVisibility(View.VISIBLE);
                            getclose2.setVisibility(View.VISIBLE);
                            teView2.setText("您目前转让的标为新手标，如转让成功加息红包将不再发放,发布债权转让所需积分将作为债权转让信息发布费用扣除,若债权转让不成功,该积分不予退还。");
                            customDialog2.getTextView().setVisibility(View.GONE);
                            customDialog2.setCanceledOnTouchOutside(true);
                            // The positive button is labelled cancel and only dismisses; the
                            // negative button carries the confirm action.
                            customDialog2.setOnPositiveListener("取消转让", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog2.dismiss();
                                }
                            });
                            // Publishes with "0" in the place where showBoundDialog passes the
                            // typed login password, plus the trimmed transfer password and the
                            // premium.
                            customDialog2.setOnNegativeListener("确认转让", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String etpublish = et_publish_charge.getText().toString().trim();
                                    if (!TextUtils.isEmpty(etpublish)) {
                                        fetpublish = Float.parseFloat(etpublish);
                                    }
                                    mPresenter.getIssuebond(tendersn, "0", et_publish_password.getText().toString().trim(), fetpublish);
                                    customDialog2.dismiss();
                                }
                            });
                            ivClos.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog2.dismiss();
                                }
                            });
                            customDialog2.show();
                        } else {
                            final HotlineDialog customDialog3 = new HotlineDialog(mContext);
                            TextView teView3 = customDialog3.getTeView();
                            LinearLayout getclose3 = customDialog3.getclose();
                            ImageView ivClos = customDialog3.getImageViewdelet();
                            ivClos.setVisibility(View.VISIBLE);
                            getclose3.setVisibility(View.VISIBLE);
                            teView3.setText("您当前积分总额为" + currentIntegral + ",发布债权转让所需" + requireIntegral + "积分,您可以完成更多的积分任务或更多投资来获取更多的积分。");
                            TextView textView2 = customDialog3.getTextView();
                            textView2.setVisibility(View.VISIBLE);
                            textView2.setText("积分不足");
                            customDialog3.setCanceledOnTouchOutside(true);
                            // "投资列表" returns result code 0x188 to the caller and closes this
                            // screen.
                            customDialog3.setOnPositiveListener("投资列表", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setResult(0x188);
                                    customDialog3.dismiss();
                                    finish();
                                }
                            });
                            // "积分任务" opens the points task screen under request code 0x1229, which
                            // onActivityResult handles.
                            customDialog3.setOnNegativeListener("积分任务", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, IntegralTaskActivity.class);
                                    startActivityForResult(intent, 0x1229);
                                    customDialog3.dismiss();
                                }
                            });
                            ivClos.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog3.dismiss();
                                }
                            });
                            customDialog3.show();
                        }
                    } else if (type == 2) {
                        if (currentIntegral >= requireIntegral) {
                            final HotlineDialog customDialog4 = new HotlineDialog(mContext);
                            TextView teView4 = customDialog4.getTeView();
                            LinearLayout getclose4 = customDialog4.getclose();
                            ImageView ivClos = customDialog4.getImageViewdelet();
                            ivClos.setVisibility(View.VISIBLE);
                            getclose4.setVisibility(View.VISIBLE);
                            teView4.setText("发布债权转让所需积分将作为债权转让信息发布费用扣除,若债权转让不成功,该积分不予退还。");
                            customDialog4.getTextView().setVisibility(View.GONE);
                            customDialog4.setCanceledOnTouchOutside(true);
                            customDialog4.setOnPositiveListener("取消转让", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog4.dismiss();
                                }
                            });
                            customDialog4.setOnNegativeListener("确认转让", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String etpublish = et_publish_charge.getText().toString().trim();
                                    if (!TextUtils.isEmpty(etpublish)) {
                                        fetpublish = Float.parseFloat(etpublish);
                                    }
                                    mPresenter.getIssuebond(tendersn, "0", et_publish_password.getText().toString().trim(), fetpublish);
                                    customDialog4.dismiss();
                                }
                            });
                            ivClos.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog4.dismiss();
                                }
                            });
                            customDialog4.show();
                        } else {
                            final HotlineDialog customDialog5 = new HotlineDialog(mContext);
                            TextView teView5 = customDialog5.getTeView();
                            LinearLayout getclose5 = customDialog5.getclose();
                            ImageView ivClos = customDialog5.getImageViewdelet();
                            ivClos.setVisibility(View.VISIBLE);
                            getclose5.setVisibility(View.VISIBLE);
                            teView5.setText("您当前积分总额为" + currentIntegral + ",发布债权转让所需" + requireIntegral + "积分,您可以完成更多的积分任务或更多投资来获取更多的积分。");
                            TextView textView3 = customDialog5.getTextView();
                            textView3.setVisibility(View.VISIBLE);
                            textView3.setText("积分不足");
                            customDialog5.setCanceledOnTouchOutside(true);
                            customDialog5.setOnPositiveListener("投资列表", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setResult(0x188);
                                    customDialog5.dismiss();
                                    finish();
                                }
                            });
                            customDialog5.setOnNegativeListener("积分任务", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, IntegralTaskActivity.class);
                                    startActivityForResult(intent, 0x1229);
                                    customDialog5.dismiss();
                                }
                            });
                            ivClos.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog5.dismiss();
                                }
                            });
                            customDialog5.show();
                        }
                    }
                }
        }
    }

    /**
     * Confirmation dialog that asks for the login password before publishing. show() runs first so
     * the window exists; its content is then replaced with the inflated layout.
     */
    private void showBoundDialog() {
        final RelativeLayout layout;
        LayoutInflater inflater = LayoutInflater.from(this); //获取布局解析器
        layout = (RelativeLayout) inflater.inflate(R.layout.exit_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
        // Integer division runs before the multiplication: a 1080x1920 screen gives 1080 / 6 * 5 =
        // 900 by 1920 / 7 * 2 = 548.
        dialog.getWindow().setLayout(width / 6 * 5, height / 7 * 2);
        // Not cancelable, so the back key does not close it; only the two buttons dismiss it.
        dialog.setCancelable(false);
        TextView Tv = (TextView) layout.findViewById(R.id.exit_dialog);
        Tv.setText("确认发布此债权");
        TextView textView = (TextView) layout.findViewById(R.id.dialog_message);
        textView.setVisibility(View.GONE);
        final EditText et_password = (EditText) layout.findViewById(R.id.et_password);
        et_password.setVisibility(View.VISIBLE);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field, and
        // clearing it lets et_password bring up the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Button btnOK = (Button) layout.findViewById(R.id.btn_exit_dialog_sure);
        btnOK.setText("确定");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = et_password.getText().toString().trim();
                // An empty login password only shows a message and keeps the dialog open.
                if (TextUtils.isEmpty(password)) {
                    PublishBondActivity.this.show("请输入登录时的密码");
                } else {
                    String etpublish = et_publish_charge.getText().toString().trim();
                    if (!TextUtils.isEmpty(etpublish)) {
                        fetpublish = Float.parseFloat(etpublish);
                    }
                    // Sends the tender id, login password, trimmed transfer password and premium,
                    // then closes the dialog.
                    mPresenter.getIssuebond(tendersn, password, et_publish_password.getText().toString().trim(), fetpublish);
                    dialog.dismiss();
                }
            }
        });
        Button btnNo = (Button) layout.findViewById(R.id.btn_exit_dialog_cancel);
        btnNo.setText("取消");
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * A non-empty url opens the signing page under request code 0x1225; an empty url leaves the
     * screen as it is.
     */
    @Override
    public void getIssuebondSucess(Manualsignature manualsignature) {
        Log.i("lyh123", "lyh123" + manualsignature.url);
        if (!TextUtils.isEmpty(manualsignature.url)) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "立即签约");
            intent.putExtra("url", manualsignature.url);
            startActivityForResult(intent, 0x1225);
        }
    }

    @Override
    public void getIssuebondFail() {

    }

    /**
     * Signing that ends with 0x1226 passes 0x110 back to the caller and closes the screen. The
     * points task ending with 0x1227 closes it without setting a result, and any other pair keeps
     * it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1225 && resultCode == 0x1226) {
            setResult(0x110);
            finish();
        } else if (requestCode == 0x1229 && resultCode == 0x1227) {
            finish();
        }
    }
}
