/*
 * Collects two photos for an enterprise bank-card change, uploads each one as soon as it is
 * picked, and then submits the two server paths through the presenter. flag records which slot was
 * tapped last. The crop handler reads it when the picker returns to choose the image view, local
 * path and upload slot, so the tap must come first. Each slot has a boolean that turns the next
 * tap into viewing or picking, and a server path that the upload callback fills and the delete
 * button clears. Submission reads only the server paths, so a slot counts only after its upload
 * returns ResultCode 1.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.BankAuthInfo;
import com.selvanor.zhifu.loan.bean.BankinfoResult;
import com.selvanor.zhifu.loan.bean.EnterpriseInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.http.RetrofitUtils;
import com.selvanor.zhifu.loan.http.uploadfile.ProgressRequestBody;
import com.selvanor.zhifu.loan.ui.more.setting.EnterpriseAuthConstract;
import com.selvanor.zhifu.loan.ui.more.setting.EnterpriseAuthPresenter;
import com.selvanor.zhifu.loan.utils.AppUtils;
import com.selvanor.zhifu.loan.utils.DateUtils;
import com.selvanor.zhifu.loan.utils.PicCropnew;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.view.ActionSheetDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:企业用户更换银行卡，上传新银行卡资料(两张)；UploadSignActivity 的企业版本。
 * 提交成功后以 4484 返回 ChangeBankCardActivity。
 */
public class UploadSignActivity_ extends BasePresenterActivity<EnterpriseAuthPresenter> implements
        EnterpriseAuthConstract.IEnterpriseAuthView {

    @BindView(R.id.iv_bank1)
    ImageView ivBank1;
    @BindView(R.id.iv_bank2)
    ImageView ivBank2;
    @BindView(R.id.ll_del)
    LinearLayout llDelted;
    @BindView(R.id.ll_del2)
    LinearLayout llDelted2;
    @BindView(R.id.rl_bank1)
    RelativeLayout rlBank1;
    @BindView(R.id.rl_bank2)
    RelativeLayout rlBank2;
    @BindView(R.id.tv_bank_piao)
    TextView tvBankpiao;
    @BindView(R.id.tv_bank_shpuquan)
    TextView tvBankshouquan;
    @BindView(R.id.tv_shouyquan_tip)
    TextView tvShouquantip;
    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;

    /**
     * 0 第一张图片(bankPath, sServicePath)，1 第二张图片(signPath, sweituoPath)
     */
    int flag = 0;
    /**
     * Read only while the slot's boolean is true, to open the picture already shown in that slot.
     */
    String bankPath, signPath;//本地图片路径
    /**
     * Null or empty means the slot is not ready; btsve checks both before it submits.
     */
    String sServicePath, sweituoPath;//上传后服务器返回的路径
    /**
     * Filled from the launching Intent in initData; strCityId, sBankcode and edBank are passed
     * unchanged to getbankauth on submit.
     */
    String strCityId;
    String sBankcode;
    String bankname;
    String edBank;
    /**
     * Set once a cropped picture is placed in slot 1, so the next tap on that slot opens the
     * picture instead of the picker.
     */
    private boolean isbank1 = false;
    private boolean isbank2 = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_upload_sign_company);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, and that null reaches getbankauth as
        // is.
        strCityId = getIntent().getStringExtra("strCityId");
        sBankcode = getIntent().getStringExtra("sBankcode");
        bankname = getIntent().getStringExtra("bankname");
        edBank = getIntent().getStringExtra("edBank");
        // The result only reaches getBankInfoSucess, which logs it; the page does not wait for it.
        mPresenter.getbankinfo();
        tvTitle.setText("上传企业新银行卡资料");//标题
        tvBankpiao.setText("新银行账户的开户许可证(1张):");
        tvBankshouquan.setText("加盖公章的银行账户变更授权书(1张):");
        tvShouquantip.setText("请上传清晰、完整的彩色照片");
        tvShouquantip.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_del)
    void deleted(View view) {//删除第一张图片
        // Returns slot 0 to its empty state; clearing sServicePath is what blocks btsve until a
        // new picture has been uploaded.
        llDelted.setVisibility(View.GONE);
        ivBank1.setImageResource(R.drawable.icon_add);
        isbank1 = false;
        sServicePath = "";
    }

    @OnClick(R.id.ll_del2)
    void deleted2(View view) {//删除第二张图片
        // Same reset as deleted, for slot 1 and sweituoPath.
        llDelted2.setVisibility(View.GONE);
        ivBank2.setImageResource(R.drawable.icon_add);
        isbank2 = false;
        sweituoPath = "";
    }

    /**
     * 选择图片1
     */
    @OnClick(R.id.rl_bank1)
    void bank1(View view) {
        // flag must be set before the picker opens, because the crop handler reads it later to
        // decide where the picture goes.
        flag = 0;
        if (isbank1) {
            lookImage(bankPath);
        } else {
            selectImage();
        }
    }

    /**
     * 选择图片2
     */
    @OnClick(R.id.rl_bank2)
    void bank2(View view) {
        // Same as bank1, for slot 1 and its fields.
        flag = 1;
        if (isbank2) {
            lookImage(signPath);
        } else {
            selectImage();
        }
    }

    /**
     * 已选图片时查看大图
     */
    private void lookImage(String path) {
        // The local file path is passed under the key urlFile.
        Intent intent = new Intent(this, LookImageActivity.class);
        intent.putExtra("urlFile", path);
        startActivity(intent);
    }

    /**
     * 拍照或相册选择，结果在 onActivityResult 按 flag 放到对应位置
     */
    private void selectImage() {
        // Both sheet items hand this activity to PicCropnew, so the picked or captured image comes
        // back through onActivityResult below.
        new ActionSheetDialog(this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(true).addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PicCropnew.cropAvatarFromCamera(UploadSignActivity_.this);
                    }
                }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PicCropnew.cropAvatarFromGallery(UploadSignActivity_.this);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler ignores otherflag and uses the activity's flag field to pick the slot.
        PicCropnew.onActivityResult(requestCode, resultCode, data, this, new PicCropnew.CropHandler() {
            @Override
            public void handleCropResult(Uri uri, int otherflag) {
                // A null uri leaves both slots exactly as they were.
                if (uri == null) {
                    return;
                }
                try {
                    // The bitmap is loaded before any state changes, so an IOException leaves the
                    // slot untouched and nothing is uploaded.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                    if (flag == 0) {
                        isbank1 = true;
                        llDelted.setVisibility(View.VISIBLE);
                        // The path part of the content uri is kept as the local file for viewing
                        // and for the upload body.
                        bankPath = uri.getPath();
                        ivBank1.setImageBitmap(bitmap);
                        // The upload starts at once, and the server path is filled later by its
                        // callback, not here.
                        upload(bankPath, 0);
                    } else if (flag == 1) {
                        isbank2 = true;
                        llDelted2.setVisibility(View.VISIBLE);
                        signPath = uri.getPath();
                        ivBank2.setImageBitmap(bitmap);
                        upload(signPath, 1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleCropError(Intent data) {
                show("图片解析错误");
            }
        });
    }

    /**
     * 上传图片，成功后记下服务器路径(slot 0 → sServicePath，1 → sweituoPath)
     */
    private void upload(String localPath, final int slot) {
        // A fresh remote name is built for each upload from the phone number, the device id and
        // the current time in seconds.
        String sfilePath = setPostPath();
        ProgressRequestBody filebody = new ProgressRequestBody(localPath, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                Log.i("FKH", "上传percentage---" + percentage);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });
        // Device id, app version, a fixed client type and a fixed request source travel as
        // separate parameters beside the file.
        String sEquipmentNo = SPUtil.getDeviceId(mContext);
        int iClientType = 1;
        String sAppVersion = AppUtils.getVersionNameString(mContext);
        int iRequestSource = 3;
        String sToken = "YOUR_UPLOAD_TOKEN";
        Call<Result<BankinfoResult>> callback =
                RetrofitUtils.getUploadService().uploadUserIdFileImg(sfilePath, sEquipmentNo, iClientType, sAppVersion, iRequestSource, sToken, filebody);
        // Retrofit runs enqueue callbacks on the Android main thread, so they can write fields and
        // show messages directly.
        callback.enqueue(new Callback<Result<BankinfoResult>>() {
            @Override
            public void onResponse(Call<Result<BankinfoResult>> call, Response<Result<BankinfoResult>> response) {
                Result<BankinfoResult> res = response.body();
                // Retrofit gives a null body for non-2xx responses; then, or when ResultCode is
                // not 1, the slot's server path keeps its old value and no message is shown.
                if (res != null && res.ResultCode == 1) {
                    // slot is captured when the upload starts and flag is not read here, because
                    // flag may point to the other slot by the time the response arrives.
                    if (slot == 0) {
                        sServicePath = res.Item.sServicePath;
                    } else {
                        sweituoPath = res.Item.sServicePath;
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<BankinfoResult>> call, Throwable t) {
                // A failure whose message is null is neither logged nor shown.
                if (t.getMessage() != null) {
                    Log.i("FKH", "上传失败" + t.getMessage());
                    show("请求上传失败,请重新上传");
                }
            }
        });
    }

    /**
     * 上传path：前缀\手机号\设备号+当前秒数.jpg
     */
    @SuppressLint("SimpleDateFormat")
    private String setPostPath() {
        // The formatted string is handed to DateUtils.timeStrToSecond, which supplies the seconds
        // part of the name.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String cur_time = dateformat.format(System.currentTimeMillis());
        // For phone P and device D the result is 合同上标\YHK\P\D followed by the seconds value and
        // .jpg, with backslashes separating the segments.
        return "合同上标\\YHK\\" + SPUtil.getPhone(mContext) + "\\" + SPUtil.getDeviceId(mContext) + DateUtils.timeStrToSecond(cur_time) + ".jpg";
    }

    /**
     * 提交：两张图片都上传成功后才能提交
     */
    @OnClick(R.id.bt_apply)
    void btsve(View view) {
        // TextUtils.isEmpty treats null and "" alike, so a slot that was never uploaded and a
        // deleted slot both block submission.
        if (TextUtils.isEmpty(sServicePath) || TextUtils.isEmpty(sweituoPath)) {
            show("银行卡照片不能为空");
        } else {
            // The outcome arrives in getBankAuthSucess or getBankAuthFail.
            mPresenter.getbankauth(strCityId, sBankcode, edBank, sServicePath, sweituoPath);
        }
    }

    /**
     * Interface callbacks this page does not use are left empty.
     */
    @Override
    public void getEnterpriseAuthSuccess(SingleStringResult stringResult) {

    }

    @Override
    public void getEnterpriseAuthFail() {

    }

    @Override
    public void getEnterpriseInfoSuccess(EnterpriseInfo enterpriseinfo) {

    }

    @Override
    public void getEnterpriseInfoFail() {

    }

    @Override
    public void getBankAuthSucess(SingleStringResult stringResult) {
        show("提交成功");
        setResult(4484);
        // finish right after setResult, so the caller receives the code in its onActivityResult.
        finish();
    }

    /**
     * On failure the page stays open with both server paths kept, so the user can press submit
     * again.
     */
    @Override
    public void getBankAuthFail() {

    }

    @Override
    public void getBankInfoSucess(BankAuthInfo bankauthinfo) {
        Log.i("lyh", bankauthinfo.toString());
    }

    @Override
    public void getBankInfoFail() {

    }
}
