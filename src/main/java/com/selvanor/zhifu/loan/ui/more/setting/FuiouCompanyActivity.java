/*
 * Collects a company's registration details, validates them and hands them to the presenter for
 * registration. initData requests the legal person's stored details, the province list and the
 * bank list, and the matching Success callbacks fill the lists that back both the three picker
 * dialogs and the spinners. Picking a province requests its cities, and the city result replaces
 * the city list and preselects its first entry. strCityId1 and sBankcode hold the chosen city and
 * bank codes that submit sends. A successful registration posts an event and closes this screen
 * and CardVerifyActivity.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.AppManager;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.ArtifInfo;
import com.selvanor.zhifu.loan.bean.BankInfo;
import com.selvanor.zhifu.loan.bean.CityInfo;
import com.selvanor.zhifu.loan.bean.FuiouCompanyMsg;
import com.selvanor.zhifu.loan.bean.ProvinceInfo;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.ui.dialog.PeriodsDialog;
import com.selvanor.zhifu.loan.utils.InputLowerToUpper;
import com.selvanor.zhifu.loan.utils.Md5Util;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of the FuiouCompanyConstract contract; all server results reach it through the Success
 * and Fail callbacks, which both the dialog pickers and the spinners read from.
 */
public class FuiouCompanyActivity extends BasePresenterActivity<FuiouCompanyPresenter> implements FuiouCompanyConstract.IFuiouCompanyView {

    @BindView(R.id.edit_company_name)
    EditText edtCompanyName;
    @BindView(R.id.edit_person_name)
    EditText edtPersonName;
    @BindView(R.id.edit_person_idcard)
    EditText edtPersonIdcard;
    @BindView(R.id.edit_person_phone)
    EditText edtPersonPhone;
    @BindView(R.id.edit_bank_name)
    EditText edtBankName;
    @BindView(R.id.edit_company_account)
    EditText edtCompanyAccount;
    @BindView(R.id.edit_person_email)
    EditText edtPersonEmail;
    @BindView(R.id.edit_pay_password)
    EditText edtPayPassword;
    @BindView(R.id.edit_pay_password_confirm)
    EditText edtPayPasswordConfirm;
    @BindView(R.id.edit_login_password)
    EditText edtLoginPassword;
    @BindView(R.id.edit_login_password_confirm)
    EditText edtLoginPasswordConfirm;
    @BindView(R.id.spi_bank_province)
    Spinner spiBankProvince;
    @BindView(R.id.spi_bank_city)
    Spinner spiBankCity;
    @BindView(R.id.spi_bank_type)
    Spinner spiBankType;
    @BindView(R.id.bt_provid)
    Button btProvid;
    @BindView(R.id.bt_city)
    Button btCity;
    @BindView(R.id.bt_bank)
    Button btBank;
    @BindView(R.id.edit_remark)
    EditText getRemark;

    /**
     * Trimmed field values captured by submit; strPassword and strLpassword are overwritten with
     * their MD5 strings just before the presenter call.
     */
    private String strCustNum,strArtifNm,strCertifId,strMobileNo,strBankNm,strCapAcntNo,strEmail,strPassword,strLpassword,strRem;
    /**
     * Province rows for the province dialog; getProvinceSuccess puts a placeholder row with id
     * "100" at index 0 ahead of the server rows.
     */
    private List<ProvinceInfo> mDatas=new ArrayList<>();
    /**
     * City rows for the city dialog; getCitySuccess replaces them wholesale, and picking the
     * placeholder province empties them, which blocks the city dialog.
     */
    private  List<CityInfo> mDatas1=new ArrayList<>();
    private List<BankInfo> mDatas2=new ArrayList<>();
    private BaseRecyclerAdapter<ProvinceInfo> mBaseAdapter;
    private BaseRecyclerAdapter<CityInfo> mBaseAdapter1;
    private BaseRecyclerAdapter<BankInfo> mBaseAdapter2;
    /**
     * Parallel lists: index i of each id or code list matches index i of its name list and
     * position i of the matching spinner. The province lists omit the placeholder, so spinner
     * position i is mDatas.get(i + 1).
     */
    private ArrayList<String> provinceIdList=new ArrayList<>();
    private ArrayList<String> provinceNameList=new ArrayList<>();
    private ArrayList<String> cityCodeList=new ArrayList<>();
    private ArrayList<String> cityNameList=new ArrayList<>();
    private ArrayList<String> bankCodeList=new ArrayList<>();
    private ArrayList<String> bankNameList=new ArrayList<>();
    /**
     * City code sent by submit; set by the city dialog, the city spinner, or the first city that
     * getCitySuccess preselects. It stays null until any cities arrive.
     */
    private String strCityId1=null;
    /**
     * Bank code sent by submit; getBanksSuccess presets it to the first bank, and the bank dialog
     * or spinner replaces it.
     */
    private String sBankcode="";
    private String s=null;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_fuiou_company);
    }

    @Override
    protected void initData() {
        // The transformation only changes how the ID number is displayed, so submit uppercases the
        // stored text again.
        InputLowerToUpper inputLowerToUpper = new InputLowerToUpper(); //小写字母转为大写
        edtPersonIdcard.setTransformationMethod(inputLowerToUpper);
        tvTitle.setText(R.string.title_fuiou_company);
        // Each request answers through its own callback. Until an answer arrives, the backing list
        // is empty and the matching picker button shows a message instead of opening.
        mPresenter.getArtifInfo();
        mPresenter.getProvince();
        mPresenter.getBanks();
    }

    @OnClick({R.id.bt_provid, R.id.bt_city,R.id.bt_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_provid:
                // Empty province list: with a network connection the load is reported as failed,
                // and without one the user is asked to check the connection.
                if (mDatas == null || mDatas.size() == 0) {
                    if (NetUtils.isConnected(mContext)) {
                        show("获取城市失败");
                    } else {
                        show("请检查您的网络连接");
                    }
                    break;
                }
                final PeriodsDialog customDialog = new PeriodsDialog(this);
                customDialog.setCanceledOnTouchOutside(true);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The attributes are
                // then set to 3/4 of the screen width and 10/14 of its height, so a 1080 by 1920
                // screen gives 810 by 1371.
                customDialog.getWindow().setLayout(-1, -2);
                android.view.WindowManager.LayoutParams wlp = customDialog.getWindow().getAttributes();
                wlp.width = (int) (MyApplication.width * 3.0 / 4.0);
                wlp.height = (int) (MyApplication.height * 10.0f / 14.0);
                wlp.gravity = Gravity.CENTER;
                XRecyclerView lvpird = customDialog.lvpird();
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                lvpird.setLayoutManager(layoutManager1);
                // The rows are a fixed in-memory list, so pull-to-refresh and load-more are
                // switched off.
                lvpird.setPullRefreshEnabled(false);
                lvpird.setLoadingMoreEnabled(false);
                mBaseAdapter = new BaseRecyclerAdapter<ProvinceInfo>(this, mDatas) {
                    @Override
                    protected int getItemLayoutId(int viewType) {
                        return R.layout.item_list_period;
                    }

                    @Override
                    protected void bindData(RecyclerViewHolder holder, int position, final ProvinceInfo item) {
                        TextView textView = holder.getTextView(R.id.tv_pe);
                        if (!TextUtils.isEmpty(item.getCity_name())) {
                            holder.setText(R.id.tv_pe, item.getCity_name());
                        }
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Choosing the placeholder resets the city button to the prompt
                                // and empties mDatas1. The next tap on the city button then asks
                                // for a province instead of showing stale cities.
                                if ("请选择".equals(item.getCity_name())){
                                    btCity.setText("请选择");
                                    btProvid.setText(item.getCity_name());
                                    mDatas1.clear();
                                    show("请先选择开户行省市");
                                    customDialog.dismiss();
                                }else {
                                    btProvid.setText(item.getCity_name());
                                    // Cleared before the request because getCitySuccess appends to
                                    // these lists; without this the new province's cities would
                                    // follow the old ones and spinner positions would map to wrong
                                    // codes.
                                    cityCodeList.clear();
                                    cityNameList.clear();
                                    mPresenter.getCity(item.getId());
                                    customDialog.dismiss();
                                }
                            }
                        });
                    }
                };
                lvpird.setAdapter(mBaseAdapter);
                mBaseAdapter.notifyDataSetChanged();
                customDialog.show();
                break;
            case R.id.bt_city:
                // An empty city list means no real province has been picked yet, so the prompt
                // asks for one first.
                if (mDatas1 == null || mDatas1.size() == 0) {
                    if (NetUtils.isConnected(mContext)) {
                        show("请先选择开户行省市");
                    } else {
                        show("请检查您的网络连接");
                    }
                    break;
                }
                final PeriodsDialog customDialog1 = new PeriodsDialog(this);
                customDialog1.setCanceledOnTouchOutside(true);
                customDialog1.getWindow().setLayout(-1, -2);
                android.view.WindowManager.LayoutParams wlp1 = customDialog1.getWindow().getAttributes();
                wlp1.width = (int) (MyApplication.width * 3.0 / 4.0);
                wlp1.height = (int) (MyApplication.height * 10.0f / 14.0);
                wlp1.gravity = Gravity.CENTER;
                XRecyclerView lvpird1 = customDialog1.lvpird();
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
                layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                lvpird1.setLayoutManager(layoutManager2);
                lvpird1.setPullRefreshEnabled(false);
                lvpird1.setLoadingMoreEnabled(false);
                mBaseAdapter1 = new BaseRecyclerAdapter<CityInfo>(this, mDatas1) {
                    @Override
                    protected int getItemLayoutId(int viewType) {
                        return R.layout.item_list_period;
                    }

                    @Override
                    protected void bindData(RecyclerViewHolder holder, int position, final CityInfo item) {
                        TextView textView = holder.getTextView(R.id.tv_pe);
                        if (!TextUtils.isEmpty(item.getCity_name())) {
                            holder.setText(R.id.tv_pe, item.getCity_name());
                        }
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            btCity.setText(item.getCity_name());
                            // Stored for submit, which passes it to artifReg as the branch city.
                            strCityId1 = item.getCity_code();
                            customDialog1.dismiss();
                            }
                        });
                    }
                };
                mBaseAdapter1.notifyDataSetChanged();
                lvpird1.setAdapter(mBaseAdapter1);
                customDialog1.show();
                break;
            case R.id.bt_bank:
                if (mDatas2 == null || mDatas2.size() == 0) {
                    if (NetUtils.isConnected(mContext)) {
                        show("获取银行行别失败");
                    } else {
                        show("请检查您的网络连接");
                    }
                    break;
                }
                final PeriodsDialog customDialog2 = new PeriodsDialog(this);
                customDialog2.setCanceledOnTouchOutside(true);
                customDialog2.getWindow().setLayout(-1, -2);
                android.view.WindowManager.LayoutParams wlp2 = customDialog2.getWindow().getAttributes();
                wlp2.width = (int) (MyApplication.width * 3.0 / 4.0);
                wlp2.height = (int) (MyApplication.height * 10.0f / 14.0);
                wlp2.gravity = Gravity.CENTER;
                XRecyclerView lvpird2 = customDialog2.lvpird();
                LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
                layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
                lvpird2.setLayoutManager(layoutManager3);
                lvpird2.setPullRefreshEnabled(false);
                lvpird2.setLoadingMoreEnabled(false);
                mBaseAdapter2 = new BaseRecyclerAdapter<BankInfo>(this, mDatas2) {
                    @Override
                    protected int getItemLayoutId(int viewType) {
                        return R.layout.item_list_period;
                    }

                    @Override
                    protected void bindData(RecyclerViewHolder holder, int position, final BankInfo item) {
                        TextView textView = holder.getTextView(R.id.tv_pe);
                        if (!TextUtils.isEmpty(item.getBank_name())) {
                            holder.setText(R.id.tv_pe, item.getBank_name());
                        }
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                btBank.setText(item.getBank_name());
                                // Stored for submit, which passes it to artifReg alongside the
                                // typed branch name.
                                sBankcode = item.getBank_code();
                                customDialog2.dismiss();
                            }
                        });
                    }
                };
                mBaseAdapter2.notifyDataSetChanged();
                lvpird2.setAdapter(mBaseAdapter2);
                customDialog2.show();
                break;
        }
    }

    @OnClick(R.id.bt_submit)
    void submit(){
        strCustNum = edtCompanyName.getText().toString().trim();
        strArtifNm = edtPersonName.getText().toString().trim();
        // Uppercased here because the view's transformation leaves lowercase letters in the stored
        // text.
        strCertifId = edtPersonIdcard.getText().toString().trim().toUpperCase();
        strMobileNo = edtPersonPhone.getText().toString().trim();
        strBankNm = edtBankName.getText().toString().trim();
        strCapAcntNo = edtCompanyAccount.getText().toString().trim();
        strEmail = edtPersonEmail.getText().toString().trim();
        strPassword = edtPayPassword.getText().toString().trim();
        strLpassword = edtLoginPassword.getText().toString().trim();
        strRem = getRemark.getText().toString().trim();

        if (Tools.isEmpty(strCustNum)) {
            show("请输入企业名称");
        } else if (Tools.isEmpty(strBankNm)) {
            show("请输入企业开户行支行名称");
        } else if (Tools.isEmpty(strCapAcntNo)) {
            show("请输入企业对公账号");
        } else if (!Tools.isBankCard(strCapAcntNo)) {
            show("请输入正确的企业对公账号");
        } else if (Tools.isEmpty(strLpassword)) {
            show("请输入登录密码");
        } else if (Tools.isEmpty(edtLoginPasswordConfirm.getText().toString().trim())) {
            show("请输入确认登录密码");
        } else if (Tools.isEmpty(strPassword)) {
            show("请输入支付密码");
        } else if (Tools.isEmpty(edtPayPasswordConfirm.getText().toString().trim())) {
            show("请输入确认支付密码");
        } else if (!Tools.isPassword(edtLoginPassword.getText().toString().trim())) {
          showDialog("登录密码格式不对，请输入不少于8位字母和数字混合组成");
        } else if (!Tools.isPassword(edtPayPassword.getText().toString().trim())) {
            showDialog("支付密码格式不对，请输入不少于8位字母和数字混合组成");
        } else if (!edtLoginPasswordConfirm.getText().toString().trim().equals(edtLoginPassword.getText().toString().trim())) {
            showDialog("确认登录密码与登录密码输入不一致");
        } else if (!edtPayPasswordConfirm.getText().toString().trim().equals(edtPayPassword.getText().toString().trim())) {
            showDialog("确认支付密码与支付密码输入不一致");
        } else if ("".equals(strCityId1) || "请选择".equals(btCity.getText().toString())) {
            show("请选择开户行省区");
        } else {
            // Hashing happens only after validation, so isPassword and the confirm comparisons see
            // the plain text. The confirm fields themselves are never sent.
            strPassword = Md5Util.getMD5Str(strPassword);
            strLpassword = Md5Util.getMD5Str(strLpassword);
            // Argument order must match the presenter's artifReg signature; the city code and bank
            // code come from the pickers, not from text fields.
            mPresenter.artifReg(strCustNum, strArtifNm, strCertifId, strMobileNo, strCityId1, sBankcode, strBankNm, strCapAcntNo, strEmail, strPassword, strLpassword, strRem);
        }
    }

    @Override
    public void getArtifInfoSuccess(ArtifInfo artifInfo) {
        edtPersonName.setText(artifInfo.getName());
        edtPersonIdcard.setText(artifInfo.getCertiNumber());
        edtPersonEmail.setText(artifInfo.getEmail());
        edtPersonPhone.setText(artifInfo.getMobile());
    }

    @Override
    public void getArtifInfoFail() {


    }

    @Override
    public void getProvinceSuccess(final List<ProvinceInfo> provinceInfo) {
        ProvinceInfo provinceinfo = new ProvinceInfo();
        provinceinfo.setCity_name("请选择");
        provinceinfo.setId("100");
        // Inserted before the server rows, so the placeholder is always row 0 of the province
        // dialog.
        mDatas.add(0, provinceinfo);
        mDatas.addAll(provinceInfo);
        Log.i("dbg",provinceInfo.toString());
        for (int i=0;i<provinceInfo.size();i++ ){
            provinceIdList.add(provinceInfo.get(i).getId());
            provinceNameList.add(provinceInfo.get(i).getCity_name());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, provinceNameList);
        spiBankProvince.setAdapter(adapter);
        // A Spinner reports its initial selection, so this listener can request the first
        // province's cities without any tap, which then preselects a city.
        spiBankProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Cleared for the same reason as in the province dialog: getCitySuccess appends
                // rather than replaces.
                cityCodeList.clear();
                cityNameList.clear();
                mPresenter.getCity(provinceIdList.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void getProvinceFail() {

    }

    @Override
    public void getCitySuccess(List<CityInfo> cityInfo) {
        mDatas1.clear();
        mDatas1.addAll(cityInfo);
        CityInfo cityInfo1 = cityInfo.get(0);
        btCity.setText(cityInfo1.getCity_name());
        strCityId1 = cityInfo1.getCity_code();
        Log.i("dbg",cityInfo.toString());
        // Appends to the spinner lists; both request paths clear them before calling getCity, so
        // each result starts from empty.
        for (int i=0;i<cityInfo.size();i++ ){
            cityCodeList.add(cityInfo.get(i).getCity_code());
            cityNameList.add(cityInfo.get(i).getCity_name());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, cityNameList);
        spiBankCity.setAdapter(adapter);
        spiBankCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner position i maps straight to cityCodeList.get(i) because both lists were
                // filled from the same result in the same order.
                strCityId1 = cityCodeList.get(i);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void getCityFail() {
    }

    @Override
    public void getBanksSuccess(List<BankInfo> bankInfo) {
        Log.i("dbg",bankInfo.toString());
        mDatas2.addAll(bankInfo);
        btBank.setText(bankInfo.get(0).getBank_name());
        sBankcode = bankInfo.get(0).getBank_code();
        for (int i=0;i<bankInfo.size();i++ ){
            bankCodeList.add(bankInfo.get(i).getBank_code());
            bankNameList.add(bankInfo.get(i).getBank_name());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, bankNameList);
        spiBankType.setAdapter(adapter);
        spiBankType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to bankCodeList.get(i), filled in the same order as
                // bankNameList.
                sBankcode = bankCodeList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }
        });
    }

    @Override
    public void getBanksFail() {
    }

    @Override
    public void artifRegSuccess(FuiouCompanyMsg fuiouCompanyMsg) {
        show(fuiouCompanyMsg.getMsg());
        EventBus.getDefault().post("AuthenticationOk");
        finish();
        AppManager.getAppManager().finishActivity(CardVerifyActivity.class);
    }


    @Override
    public void artifRegFail() {


    }

    /**
     * Modal notice used for password errors: a title, the given message and one OK button, with
     * the second button hidden. It cannot be cancelled by back or outside taps, so OK is the only
     * way out.
     */
    private void showDialog(String strMessage){
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        final Dialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        dialog.show();
        // The content view is set after show() because an AlertDialog installs its own layout when
        // first shown and would replace anything set earlier.
        dialog.getWindow().setContentView(relativeLayout);
        // Integer division runs before the multiply: on a 1080 by 1920 screen the width is 1080 /
        // 8 * 7 = 945 and the height is 1920 / 7 * 2 = 548.
        dialog.getWindow().setLayout(Integer.valueOf(MyApplication.width)/8*7,Integer.valueOf(MyApplication.height)/7*2);
        dialog.setCancelable(false);
        TextView titleTv = (TextView) relativeLayout.findViewById(R.id.exit_dialog);
        titleTv.setText("提示");
        TextView messageTv = (TextView) relativeLayout.findViewById(R.id.dialog_message);
        messageTv.setText(strMessage);
        messageTv.setTextSize(14);
        Button btnOK = (Button) relativeLayout.findViewById(R.id.btn_exit_dialog_sure);
        btnOK.setText("确定");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnCart = (Button) relativeLayout.findViewById(R.id.btn_exit_dialog_cancel);
        btnCart.setVisibility(View.GONE);
    }
}
