/*
 * Collects a new bank card's account city, bank, card number and an SMS code, then passes them to
 * a signature-upload screen. At start it attaches four presenters to this activity and fires
 * requests whose callbacks fill the province and bank lists, the current bank number, the role
 * type and the identity fields that later clicks read. Province, city and bank are each picked
 * from a list dialog built the same way, and choosing a province requests its cities, whose first
 * entry becomes the default. Next validates the inputs and asks the server to check the code, and
 * when the check callback reports status 1 one of two upload screens opens, chosen by the stored
 * role type. A matching result from that screen closes this one.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.ArtifInfo;
import com.selvanor.zhifu.loan.bean.Authenticationcenter;
import com.selvanor.zhifu.loan.bean.BankInfo;
import com.selvanor.zhifu.loan.bean.CertificationCenterbankinfor;
import com.selvanor.zhifu.loan.bean.Certificationcenterstatus;
import com.selvanor.zhifu.loan.bean.CheckVerifyInfo;
import com.selvanor.zhifu.loan.bean.CityInfo;
import com.selvanor.zhifu.loan.bean.EmailBindMsg;
import com.selvanor.zhifu.loan.bean.FuiouCompanyMsg;
import com.selvanor.zhifu.loan.bean.FuiouInfo;
import com.selvanor.zhifu.loan.bean.GestureVerify;
import com.selvanor.zhifu.loan.bean.LoginInfo;
import com.selvanor.zhifu.loan.bean.Mobilestate;
import com.selvanor.zhifu.loan.bean.Phoneauthentication;
import com.selvanor.zhifu.loan.bean.ProvinceInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.UsernameQuery;
import com.selvanor.zhifu.loan.common.adapter.BaseRecyclerAdapter;
import com.selvanor.zhifu.loan.common.adapter.RecyclerViewHolder;
import com.selvanor.zhifu.loan.ui.dialog.PeriodsDialog;
import com.selvanor.zhifu.loan.ui.login.LoginContract;
import com.selvanor.zhifu.loan.ui.login.LoginPresenter;
import com.selvanor.zhifu.loan.ui.more.setting.FuiouCompanyConstract;
import com.selvanor.zhifu.loan.ui.more.setting.FuiouCompanyPresenter;
import com.selvanor.zhifu.loan.ui.more.setting.HasVerityConstract;
import com.selvanor.zhifu.loan.ui.more.setting.HasVerityPresenter;
import com.selvanor.zhifu.loan.ui.more.setting.SettingConstract;
import com.selvanor.zhifu.loan.ui.more.setting.SettingPresenter;
import com.selvanor.zhifu.loan.utils.CountAuthDownTimerUtils;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.Tools;
import com.selvanor.zhifu.loan.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for four presenters; mPresenter from the base class serves the province, city
 * and bank lists, and the separately created presenters below serve the code, verification and
 * certification calls.
 */
public class ChangeBankCardActivity extends BasePresenterActivity<FuiouCompanyPresenter> implements FuiouCompanyConstract.IFuiouCompanyView, LoginContract.ILoginView, HasVerityConstract.IHasVertyView, SettingConstract.ISettingView{

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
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
    @BindView(R.id.edt_new_bankcard)
    EditText edBank;
    /**
     * City code picked by the user or preselected by getCitySuccess; the empty string means no
     * city yet, and Next rejects it. It is sent to the upload screen as "strCityId".
     */
    String strCityId = "";
    /**
     * Bank code from getBanksSuccess (first bank) or from the bank dialog, sent as "sBankcode".
     */
    String sBankcode = "";
    /**
     * Provinces with the "请选择" placeholder at index 0; empty until getProvinceSuccess runs, and
     * while empty the province button shows an error instead of a dialog.
     */
    private List<ProvinceInfo> mDatas = new ArrayList<>();
    /**
     * Cities of the chosen province; replaced on each getCitySuccess and cleared when the
     * placeholder province is chosen, which makes the city button prompt for a province again.
     */
    private List<CityInfo> mDatas1 = new ArrayList<>();
    /**
     * Banks from getBanksSuccess; appended to, never cleared.
     */
    private List<BankInfo> mDatas2 = new ArrayList<>();
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    LoginPresenter mLoginPresenter;
    @BindView(R.id.editPhoneCode)
    EditText edCode;
    @BindView(R.id.getcode)
    Button tv_getcode;
    /**
     * Drives the countdown on the get-code button; it is started only from
     * getRegisterVerCodeSuccess.
     */
    private CountAuthDownTimerUtils mCountDownTimerUtils;
    FuiouCompanyPresenter mFuiouCompanyPresenter;
    HasVerityPresenter mHasVerityPresenter;
    SettingPresenter mSettingPresenter;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_change_bankcard);
    }

    @Override
    protected void initData() {
        tvTitle.setText("申请更换银行卡");
        // 60000 ms total in 1000 ms ticks, so the button counts down through 60 steps.
        mCountDownTimerUtils = new CountAuthDownTimerUtils(tv_getcode, 60000, 1000);
        mFuiouCompanyPresenter = new FuiouCompanyPresenter();
        mLoginPresenter = new LoginPresenter();
        mHasVerityPresenter = new HasVerityPresenter();
        mSettingPresenter = new SettingPresenter();
        // Views are attached before any request below is sent, so every response has a view to
        // report to.
        mSettingPresenter.attachView(this);
        mLoginPresenter.attachView(this);
        mFuiouCompanyPresenter.attachView(this);
        mHasVerityPresenter.attachView(this);
        // Its status callback sets iFyRoleType; until that arrives the field keeps Java's default
        // 0, which getCheckVerifySucess treats as the first role.
        mSettingPresenter.certificationcenter();
        // These requests are independent and their responses come back through the callbacks
        // further down in no order this code controls.
        mPresenter.getProvince();
        mPresenter.getBanks();
        mHasVerityPresenter.certificationcenterbankinfo();
        mHasVerityPresenter.authercenter();

        //设置用户名
        tvUsername.setText(SharePrefUtil.getString(this, "username_remember",""));
        //设置手机号
        tvPhone.setText(SPUtil.getPhone(mContext));
    }

    @Override
    public void getArtifInfoSuccess(ArtifInfo artifInfo) {

    }

    @Override
    public void getArtifInfoFail() {

    }

    /**
     * The province, city and bank cases build the same dialog and differ only in list, adapter and
     * what a tap stores.
     */
    @OnClick({R.id.bt_provid, R.id.bt_city,R.id.bt_bank,R.id.getcode,R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_provid:
                // The list fills only after getProvinceSuccess, so an empty list means the request
                // failed or is still pending; the message then depends on connectivity.
                if (mDatas != null && mDatas.size() != 0) {
                    final PeriodsDialog customDialog = new PeriodsDialog(ChangeBankCardActivity.this);
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    android.view.WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
                    // Width is 3/4 and height 10/14 of the stored screen size; on a 1080x1920
                    // screen that gives 810 and 1371 (1920 * 10 / 14 = 1371.4, truncated by the
                    // cast).
                    lp.width = (int) (MyApplication.width * 3.0 / 4.0); // 宽度
                    lp.height = (int) (MyApplication.height * 10.0F / 14.0); // 高度
                    lp.gravity = Gravity.CENTER;
                    XRecyclerView lvpird = customDialog.lvpird();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    lvpird.setLayoutManager(layoutManager);
                    // Pull-to-refresh and load-more are off because the whole list is already in
                    // memory.
                    lvpird.setPullRefreshEnabled(false);
                    lvpird.setLoadingMoreEnabled(false);
                    // A new adapter is built on every open and kept in the field, replacing the
                    // previous one.
                    mBaseAdapter = new BaseRecyclerAdapter<ProvinceInfo>(ChangeBankCardActivity.this, mDatas) {
                        @Override
                        protected int getItemLayoutId(int viewType) {
                            return R.layout.item_list_period;
                        }

                        @Override
                        protected void bindData(RecyclerViewHolder holder, int position, final ProvinceInfo item) {
                            TextView textView = holder.getTextView(R.id.tv_pe);
                            // Items with an empty name keep whatever text the row view already
                            // has.
                            if (!TextUtils.isEmpty(item.getCity_name())) {
                                holder.setText(R.id.tv_pe, item.getCity_name());
                            }
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Choosing the placeholder resets the city button and empties
                                    // the city list without requesting cities; strCityId keeps its
                                    // earlier value, but Next also rejects while the city button
                                    // reads "请选择".
                                    if("请选择".equals(item.getCity_name())){
                                        btCity.setText("请选择");
                                        btProvid.setText(item.getCity_name());
                                        mDatas1.clear();
                                        show("请先选择开户行省市");
                                        customDialog.dismiss();
                                    }else {
                                        btProvid.setText(item.getCity_name());
                                        // The province id goes to the city request; getCitySuccess
                                        // then replaces the city list and preselects its first
                                        // city.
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
                } else {
                    if (NetUtils.isConnected(mContext)) {
                        show("获取城市失败");
                    } else {
                        show("请检查您的网络连接");
                    }
                }
                break;
            case R.id.bt_city:
                // The city list is empty until a real province has been chosen and its cities have
                // arrived.
                if (mDatas1 != null && mDatas1.size() != 0) {
                    final PeriodsDialog customDialog = new PeriodsDialog(ChangeBankCardActivity.this);
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    android.view.WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
                    lp.width = (int) (MyApplication.width * 3.0 / 4.0); // 宽度
                    lp.height = (int) (MyApplication.height * 10.0F / 14.0); // 高度
                    lp.gravity = Gravity.CENTER;
                    XRecyclerView lvpird = customDialog.lvpird();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    lvpird.setLayoutManager(layoutManager);
                    lvpird.setPullRefreshEnabled(false);
                    lvpird.setLoadingMoreEnabled(false);
                    mBaseAdapter1 = new BaseRecyclerAdapter<CityInfo>(ChangeBankCardActivity.this, mDatas1) {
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
                                    // The city code, not the shown name, is what later goes to the
                                    // upload screen.
                                    strCityId = item.getCity_code();
                                    customDialog.dismiss();
                                }
                            });
                        }
                    };
                    mBaseAdapter1.notifyDataSetChanged();
                    lvpird.setAdapter(mBaseAdapter1);
                    customDialog.show();
                } else {
                    if (NetUtils.isConnected(mContext)) {
                        show("请先选择开户行省市");
                    } else {
                        show("请检查您的网络连接");
                    }
                }
                break;
            case R.id.bt_bank:
                // The bank list fills only from getBanksSuccess, so empty means that request has
                // not succeeded.
                if (mDatas2 != null && mDatas2.size() != 0){
                    final PeriodsDialog customDialog = new PeriodsDialog(ChangeBankCardActivity.this);
                    customDialog.setCanceledOnTouchOutside(true);
                    customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    android.view.WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
                    lp.width = (int) (MyApplication.width * 3.0 / 4.0); // 宽度
                    lp.height = (int) (MyApplication.height * 10.0F / 14.0); // 高度
                    lp.gravity = Gravity.CENTER;
                    XRecyclerView lvpird = customDialog.lvpird();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    lvpird.setLayoutManager(layoutManager);
                    lvpird.setPullRefreshEnabled(false);
                    lvpird.setLoadingMoreEnabled(false);
                    mBaseAdapter2 = new BaseRecyclerAdapter<BankInfo>(ChangeBankCardActivity.this, mDatas2) {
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
                                    // The bank code, not the name, is what later goes to the
                                    // upload screen.
                                    sBankcode = item.getBank_code();
                                    customDialog.dismiss();
                                }
                            });
                        }
                    };
                    mBaseAdapter2.notifyDataSetChanged();
                    lvpird.setAdapter(mBaseAdapter2);
                    customDialog.show();
                }else {
                    if (NetUtils.isConnected(mContext)) {
                        show("获取银行行别失败");
                    } else {
                        show("请检查您的网络连接");
                    }
                }
                break;
            case R.id.getcode://点击获取验证码
                if (!Tools.isFastDoubleClick()){//防止重复点击
                    // The code is sent to the phone number stored in preferences rather than to
                    // any typed value; the countdown starts only when the success callback
                    // arrives.
                    mLoginPresenter.getRegisterCode(SPUtil.getPhone(mContext),"",1);
                }
                break;
            case R.id.bt_next:
                Log.i("lyh",strCityId);
                // Checks run in order (city, card present, card format, code) and the first
                // failure shows its message and stops; with all passing only the code check is
                // requested, and navigation waits for getCheckVerifySucess.
                if ("".equals(strCityId)||"请选择".equals(btCity.getText().toString())) {
                    show("请选择开户行省区");
                }else if (TextUtils.isEmpty(edBank.getText().toString())) {
                    show("请输入新银行卡账户");
                }else if (!Tools.checkBankCard(edBank.getText().toString())){
                    show("请输入正确的银行卡号");
                }else if (TextUtils.isEmpty(edCode.getText().toString())) {
                    show("请输入验证码");
                }else {
                    mLoginPresenter.checkVerify(SPUtil.getPhone(mContext), edCode.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    BaseRecyclerAdapter<ProvinceInfo> mBaseAdapter;
    BaseRecyclerAdapter<BankInfo> mBaseAdapter2;
    BaseRecyclerAdapter<CityInfo> mBaseAdapter1;
    @Override
    public void getProvinceSuccess(List<ProvinceInfo> provinceInfoList) {
        // A placeholder row is put first so the list can offer "no province", which the province
        // dialog handles specially.
        ProvinceInfo provinceinfo = new ProvinceInfo();
        provinceinfo.setCity_name("请选择");
        provinceinfo.setId("100");
        // mDatas is not cleared here, so each successful response adds another placeholder and
        // another copy of the provinces.
        mDatas.add(0,provinceinfo);
        mDatas.addAll(provinceInfoList);
        Log.i("lyh",provinceInfoList.toString());
    }

    @Override
    public void getProvinceFail() {

    }

    @Override
    public void getCitySuccess(List<CityInfo> cityInfoList) {
        // Old cities are replaced; the first city of a non-empty list is preselected so Next can
        // pass without opening the city dialog.
        mDatas1.clear();
        mDatas1.addAll(cityInfoList);
        CityInfo cityInfo = cityInfoList.get(0);
        btCity.setText(cityInfo.getCity_name());
        strCityId = cityInfo.getCity_code();
        Log.i("lyh",cityInfoList.toString());
    }

    @Override
    public void getCityFail() {

    }

    @Override
    public void getBanksSuccess(List<BankInfo> bankInfoList) {
        Log.i("lyh",bankInfoList.toString());
        // The first bank becomes the default, so sBankcode is set even if the bank dialog is never
        // opened; the list must be non-empty.
        mDatas2.addAll(bankInfoList);
        btBank.setText(bankInfoList.get(0).getBank_name());
        sBankcode = bankInfoList.get(0).getBank_code();
    }

    @Override
    public void getBanksFail() {

    }

    @Override
    public void artifRegSuccess(FuiouCompanyMsg fuiouCompanyMsg) {

    }

    @Override
    public void artifRegFail() {

    }

    @Override
    public void loginSuccess(LoginInfo resLoginInfo) {

    }

    @Override
    public void quickLoginSuccess(LoginInfo resQuickLoginInfo, String type, String openid) {

    }

    @Override
    public void quickLoginFail(String type, String openid) {

    }

    @Override
    public void getGestureVerifySuccess(GestureVerify gestureverify) {

    }

    @Override
    public void getGestureVerifyFail(Result mResult) {

    }

    @Override
    public void getCheckMobileSuccess(Mobilestate mobilestate) {

    }

    @Override
    public void getRegisterVerCodeSuccess(SingleStringResult vertifycode, int sms_type) {
        // The countdown starts only after the server confirms the code was sent, so a failed
        // request leaves the button usable.
        mCountDownTimerUtils.start();
        show("验证码发送成功");
    }

    @Override
    public void getNewMemberLoginSucess(LoginInfo loginnewinfo) {

    }

    @Override
    public void getNewMemberLoginFail() {

    }

    @Override
    public void getCheckVerifyFail() {

    }

    @Override
    public void Phoneauthentication(Phoneauthentication phoneauthentication) {

    }
    /**
     * Holds the banknum from the certification bank info; it is sent to the upload screen under
     * the key "bankname".
     */
    String bankname;
    /**
     * Role type from the certification status; 0 and 1 pick the two upload screens, and any other
     * value makes a successful code check open neither.
     */
    int iFyRoleType;
    @Override
    public void authenTicationSucess(Authenticationcenter authenticenter) {
        // Shows the ID number and real name from the authentication response.
        tvCard.setText(authenticenter.certinumber);
        tvName.setText(authenticenter.realname);
    }

    @Override
    public void CertificationCenterbankinfor(CertificationCenterbankinfor certificationbankinfor) {
        bankname = certificationbankinfor.banknum;
        Log.i("lyh",bankname.toString());
    }

    @Override
    public void usernameQuerySucess(UsernameQuery usernamequery) {

    }

    @Override
    public void fetchEmailBindSuccess(EmailBindMsg emailBindMsg) {

    }

    @Override
    public void fetchEmailBindFail() {

    }

    /**
     * Each upload screen is paired with its own result code: request 102 closes this screen only
     * on result 4483, and request 103 only on 4484; any other pair leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == 4483) {
            finish();
        }
        if (requestCode == 103 && resultCode == 4484) {
            finish();
        }
    }
    @Override
    public void logoutSuccess(SingleStringResult stringResult) {

    }

    @Override
    public void logoutFail() {

    }

    @Override
    public void Certificationcenterstatus(Certificationcenterstatus status) {
        // Read later by getCheckVerifySucess to pick which upload screen to open.
        iFyRoleType = status.iFyRoleType;
    }
    @Override
    public void bindFuyouSuccess(FuiouInfo fuiouInfo) {

    }

    @Override
    public void bindFuyouFail() {

    }

    @Override
    public void tokenDisable() {

    }

    /**
     * Requires code_status 1; role 0 opens UploadSignActivity with request 102 and an extra "bank"
     * flag, role 1 opens UploadSignActivity_ with request 103 and no flag. With status 1 and role
     * 1, the user goes to UploadSignActivity_ and a later result of 4484 closes this screen.
     */
    @Override
    public void getCheckVerifySucess(CheckVerifyInfo checkverifyinfo) {
        if (checkverifyinfo.code_status == 1 && iFyRoleType == 0) {
            Intent intent = new Intent();
            intent.putExtra("strCityId", strCityId);
            intent.putExtra("sBankcode", sBankcode);
            intent.putExtra("bankname", bankname);
            // The card number is sent as typed; it already passed Tools.checkBankCard in onClick.
            intent.putExtra("edBank", edBank.getText().toString());//完整银行卡
            intent.putExtra("bank", "bank");
            intent.setClass(this, UploadSignActivity.class);
            startActivityForResult(intent, 102);
        } else if (checkverifyinfo.code_status == 1 && iFyRoleType == 1) {
            Intent intent = new Intent();
            intent.putExtra("strCityId", strCityId);
            intent.putExtra("sBankcode", sBankcode);
            intent.putExtra("bankname", bankname);
            intent.putExtra("edBank", edBank.getText().toString());//完整银行卡
            intent.setClass(this, UploadSignActivity_.class);
            startActivityForResult(intent, 103);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer's finish handler is called when the screen is destroyed, so the countdown does
        // not keep running on a view that is gone.
        mCountDownTimerUtils.onFinish();
    }
}
