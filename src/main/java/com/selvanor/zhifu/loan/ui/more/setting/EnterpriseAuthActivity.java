/*
 * Lets a user supply three enterprise documents as images and submit them for review: business
 * licence, legal representative ID card and basic account opening permit. initData asks
 * EnterpriseAuthPresenter for the stored record and a HomePresenter for member data, and
 * getEnterpriseInfoSuccess then sets iStatus, the stored URLs and which slots count as filled. A
 * tap on a slot sets flag and then either previews that slot's image or opens a camera/gallery
 * sheet. The cropped image returns through onActivityResult, which shows it and calls
 * uploadAndRecognize; its asynchronous callback stores the server path in sqiyePath, sfadingPath
 * or sJibenpath. btsve combines those paths with the stored URLs and submits them through the
 * presenter.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.selvanor.zhifu.loan.bean.BannerInfo;
import com.selvanor.zhifu.loan.bean.EnterpriseInfo;
import com.selvanor.zhifu.loan.bean.HomeBasic;
import com.selvanor.zhifu.loan.bean.LoanInitResult;
import com.selvanor.zhifu.loan.bean.MemberBaseInfo;
import com.selvanor.zhifu.loan.bean.NoticInfo;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.bean.TotalLendInfo;
import com.selvanor.zhifu.loan.bean.UpdateInfo;
import com.selvanor.zhifu.loan.bean.UserLoanInitResult;
import com.selvanor.zhifu.loan.http.RetrofitUtils;
import com.selvanor.zhifu.loan.http.uploadfile.ProgressRequestBody;
import com.selvanor.zhifu.loan.ui.account.bankcard.LookImageActivity;
import com.selvanor.zhifu.loan.ui.account.bankcard.LookImageActivity_;
import com.selvanor.zhifu.loan.ui.main.HomeConstract;
import com.selvanor.zhifu.loan.ui.main.HomePresenter;
import com.selvanor.zhifu.loan.utils.AppUtils;
import com.selvanor.zhifu.loan.utils.DateUtils;
import com.selvanor.zhifu.loan.utils.PicCropnew;
import com.selvanor.zhifu.loan.utils.SPUtil;
import com.selvanor.zhifu.loan.utils.StringUtils;
import com.selvanor.zhifu.loan.view.ActionSheetDialog;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both view contracts so that mPresenter (an EnterpriseAuthPresenter) and the
 * separately created HomePresenter can each call back into this one activity.
 */
public class EnterpriseAuthActivity extends BasePresenterActivity<EnterpriseAuthPresenter> implements EnterpriseAuthConstract.IEnterpriseAuthView, HomeConstract.IHomeView {


    @BindView(R.id.main_header_tv_text)
    TextView tvTile;

    @BindView(R.id.iv_yinye)
    ImageView ivYinye;
    @BindView(R.id.iv_fading)
    ImageView ivFading;
    @BindView(R.id.iv_jiben)
    ImageView ivJiben;
    @BindView(R.id.rl_yinye)
    RelativeLayout rlYinye;
    @BindView(R.id.rl_fading)
    RelativeLayout rlFading;
    @BindView(R.id.bt_save)
    Button btSave;

    @BindView(R.id.rl_jiben)
    RelativeLayout rlJiben;

    @BindView(R.id.bt_yinye_upload)
    Button btYinyeupload;
    @BindView(R.id.bt_fading_upload)
    Button btFadingUpload;
    @BindView(R.id.bt_jiben_upload)
    Button btJibenupload;

    /**
     * Created and attached in initData only to request member base data, whose reply fills
     * tvFarenname.
     */
    HomePresenter mHomePresenter;



    @BindView(R.id.tv_status)
    TextView tvSataus;

    @BindView(R.id.ll_del_fading)
    LinearLayout llDelfading;
    @BindView(R.id.ll_del_jiben)
    LinearLayout llDeljiben;
    @BindView(R.id.ll_yinyedel)
    LinearLayout llYinyedel;


    @BindView(R.id.tv_faren_name)
    TextView tvFarenname;

    /**
     * One flag per slot: 1 business licence, 2 legal representative ID, 3 opening permit. True
     * means the slot holds an image, so a tap previews it instead of opening the picker.
     * getEnterpriseInfoSuccess and the crop handler set these flags, and the delete handlers clear
     * them.
     */
    private boolean isqiye1 = false;
    private boolean isqiye2 = false;
    private boolean isqiye3 = false;

    /**
     * Local file paths of the cropped images, taken from the crop result URI. uploadAndRecognize
     * streams these files, and the local preview in LookImageActivity opens them.
     */
    String qiyePath;
    String fadingPath;
    String jibenPath;
    /**
     * Slot of the last tap: 0, 1 or 2. onActivityResult reads it to decide where the returned
     * image goes, so every tap handler sets it before the picker opens.
     */
    int flag = 0;

    /**
     * File extension appended to every generated upload name. It is set to ".jpg" in initData, so
     * setPostPath depends on initData having run.
     */
    private String nameStr;

    /**
     * Review status copied in getEnterpriseInfoSuccess: 0 under review, 1 approved, 2 rejected, 3
     * nothing uploaded. It stays 0 until that reply arrives.
     */
    int iStatus;


    /**
     * Server-side paths returned by a successful upload. Each stays null until the first upload
     * for its slot succeeds, and the delete handlers set it to an empty string. btsve tells null
     * and empty apart, so the two states lead to different submissions.
     */
    String sfadingPath;//服务器返回的法定
    String sqiyePath;//服务器返回的企业
    String sJibenpath;//服务器返回的基本

    /**
     * Image URLs already stored on the server, from getEnterpriseInfoSuccess. They are used for
     * previews in status 0 and 1, and in btsve as fallbacks for slots not re-uploaded after a
     * rejection.
     */
    String sBusinessLicenseUrl;
    String sIDCardUrl;
    String sOpeningPermitUrl;

    ActionSheetDialog dActionSheetDialog;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_enterpriseauth);
    }

    @Override
    protected void initData() {
        tvTile.setText("企业资料认证");
        nameStr = ".jpg";
        // Both requests are asynchronous and answer through getEnterpriseInfoSuccess and
        // getMemberBaseSuccess. Until the enterprise reply arrives, iStatus is 0 and all slot
        // flags are false, so any tap opens the picker.
        mPresenter.geterpriseinfo();

        mHomePresenter = new HomePresenter();
        // Attaches this activity as the presenter's view before the request, so the member-base
        // reply is delivered here.
        mHomePresenter.attachView(this);
        mHomePresenter.getMemberBase();


    }


    /**
     * Tap handler for the business-licence slot. In status 2 every tap re-picks. Otherwise a
     * filled slot is previewed: in status 0 or 1 the server URL is opened in LookImageActivity_
     * under extra "url", and in other statuses the local crop is opened in LookImageActivity under
     * "urlFile". An empty slot opens the picker. Example: in status 3 after a successful crop
     * isqiye1 is true, so the tap previews qiyePath.
     */
    @OnClick({2131755383, 2131755387})
    void bank1(View view) {

        flag = 0;
        if(iStatus==2){

            takephoto();
        }else{
            if(isqiye1){
                if(iStatus==0||iStatus==1){
                    Intent intent = new Intent(EnterpriseAuthActivity.this, LookImageActivity_.class);
                    intent.putExtra("url",sBusinessLicenseUrl);
                    startActivity(intent);


                }else{
                    Intent intent = new Intent(EnterpriseAuthActivity.this, LookImageActivity.class);
                    intent.putExtra("urlFile", qiyePath);
                    startActivity(intent);
                }

            }else{
                takephoto();
            }
        }
    }

    /**
     * Resets the licence slot to its placeholder and marks it empty. Setting sqiyePath to ""
     * rather than null matters in btsve. The upload callback also calls this when the server
     * rejects an upload or sends no body.
     */
    @OnClick(R.id.ll_yinyedel)
    void deleted(View view) {
        llYinyedel.setVisibility(View.GONE);

        ivYinye.setImageResource(R.drawable.icon_add);
        isqiye1 = false;
        sqiyePath="";

    }

    /**
     * Same decision as bank1 for the legal-representative ID slot, using flag 1 and either
     * sIDCardUrl or fadingPath.
     */
    @OnClick({2131755388, 2131755391})
    void fading(View view) {
        flag = 1;
        if(iStatus==2){
            takephoto();
        }else{
            if(isqiye2){
                if(iStatus==0||iStatus==1){
                    Intent intent = new Intent(EnterpriseAuthActivity.this, LookImageActivity_.class);
                    intent.putExtra("url",sIDCardUrl);
                    startActivity(intent);

                }else{

                    Intent intent = new Intent(EnterpriseAuthActivity.this, LookImageActivity.class);
                    intent.putExtra("urlFile", fadingPath);
                    startActivity(intent);
                }

            }else{
                takephoto();
            }
        }
    }

    /**
     * Same reset for the ID slot; it leaves sfadingPath as an empty string.
     */
    @OnClick(R.id.ll_del_fading)
    void delefading(View view) {
        llDelfading.setVisibility(View.GONE);

        ivFading.setImageResource(R.drawable.icon_add);
        isqiye2 = false;
        sfadingPath="";
    }


    /**
     * Same decision as bank1 for the opening-permit slot, using flag 2 and either
     * sOpeningPermitUrl or jibenPath.
     */
    @OnClick({2131755392, 2131755395})
    void jiben(View view) {
        flag = 2;
        if(iStatus==2){
            takephoto();
        }else{
            if(isqiye3){
                if(iStatus==0||iStatus==1){
                    Intent intent = new Intent(EnterpriseAuthActivity.this, LookImageActivity_.class);
                    intent.putExtra("url",sOpeningPermitUrl);
                    startActivity(intent);


                }else{

                    Intent intent = new Intent(EnterpriseAuthActivity.this, LookImageActivity.class);
                    intent.putExtra("urlFile", jibenPath);
                    startActivity(intent);
                }
            }else{
                takephoto();
            }
        }
    }


    /**
     * Builds a fresh action sheet on each call with two items, camera and gallery. Both hand
     * control to PicCropnew, and its result comes back through onActivityResult. The sheet's
     * getImageqiye view is hidden for this screen.
     */
    private void takephoto() {
        dActionSheetDialog = new ActionSheetDialog(EnterpriseAuthActivity.this);
        dActionSheetDialog.builder();
        dActionSheetDialog.setCancelable(false);
        dActionSheetDialog.setCanceledOnTouchOutside(true);
        dActionSheetDialog.getImageqiye().setVisibility(View.GONE);
        dActionSheetDialog.addSheetItem("拍照上传",
                ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        PicCropnew.cropAvatarFromCamera(EnterpriseAuthActivity.this);

                    }

                });
        dActionSheetDialog.addSheetItem("从手机相册选择",
                ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {//打开本地图片浏览器

                        PicCropnew.cropAvatarFromGallery(EnterpriseAuthActivity.this);

                    }

                });


        dActionSheetDialog.show();

    }


    /**
     * Same reset for the permit slot; it leaves sJibenpath as an empty string.
     */
    @OnClick(R.id.ll_del_jiben)
    void deletedjiben(View view) {
        llDeljiben.setVisibility(View.GONE);

        ivJiben.setImageResource(R.drawable.icon_add);
        isqiye3 = false;
        sJibenpath="";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PicCropnew receives every activity result and calls the handler with the cropped image's
        // URI. The handler switches on flag, not on the tag argument, so the image lands in
        // whichever slot was tapped last.
        PicCropnew.onActivityResult(requestCode, resultCode, data, this, new PicCropnew.CropHandler() {
            @Override
            public void handleCropResult(Uri uri, int tag) {
                switch (flag) {
                    case 0:
                        if (uri != null) {
                            Bitmap bitmap = null;
                            try {
                                // In status 2 the slot stays marked empty with its delete button
                                // hidden, so the next tap re-picks instead of previewing. In any
                                // other status the slot becomes filled and deletable before the
                                // image is even read.
                                if (iStatus==2){
                                    llYinyedel.setVisibility(View.GONE);
                                    isqiye1 = false;
                                }else{
                                    llYinyedel.setVisibility(View.VISIBLE);
                                    isqiye1 = true;
                                }

                                // If reading the bitmap throws IOException, the catch only logs
                                // it. No preview or upload then happens, while the flag and
                                // delete-button state set above remain.
                                bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);// 压缩图片

                                Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                                // The file at this path is what gets uploaded; uploadAndRecognize
                                // streams qiyePath through ProgressRequestBody rather than sending
                                // the bitmap.
                                qiyePath = uri.getPath();

                                ivYinye.setImageBitmap(bitmap);
                                Log.i("lyh", qiyePath);
                                // The second argument picks the branch in uploadAndRecognize: "1"
                                // licence, "2" ID, "3" permit. Each is the flag value plus one.
                                uploadAndRecognize("qiye1",1 + "");

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 1:
                        if (uri != null) {
                            Bitmap bitmap = null;
                            try {
                                // Same filled-or-empty rule as case 0, applied to the ID slot and
                                // its delete button.
                                if (iStatus==2){
                                    llDelfading.setVisibility(View.GONE);
                                    isqiye2 = false;
                                }else{
                                    llDelfading.setVisibility(View.VISIBLE);
                                    isqiye2 = true;
                                }

                                bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);// 压缩图片

                                Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                                fadingPath = uri.getPath();
                                ivFading.setImageBitmap(bitmap);
                                // Starts the ID upload; on rejection its callback resets this slot
                                // through delefading.
                                uploadAndRecognize("qiye2",2 + "");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    case 2:
                        if (uri != null) {
                            Bitmap bitmap = null;
                            try {

                                // Same filled-or-empty rule for the permit slot.
                                if (iStatus==2){
                                    llDeljiben.setVisibility(View.GONE);
                                    isqiye3 = false;
                                }else{
                                    llDeljiben.setVisibility(View.VISIBLE);
                                    isqiye3 = true;
                                }

                                bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                                Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                                jibenPath = uri.getPath();
                                ivJiben.setImageBitmap(bitmap);
                                // Starts the permit upload; on rejection its callback resets this
                                // slot through deletedjiben.
                                uploadAndRecognize("qiye3",3 + "");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }

                Log.i("lyh", flag + "lyh");
            }

            @Override
            public void handleCropError(Intent data) {
                // A crop error only shows a message; flag and the slot's state stay as they were.
                show("图片解析错误");
            }
        });



    }

    /**
     * 上传图片
     *
     * @param uploadFlag 上传标识
     * @param idCard     文件来源标识 {1,营业执照;2,法定代表人身份证;3,基本账户开户许可证}
     */
    private void uploadAndRecognize(String uploadFlag, final String idCard) {
        // postPath is the remote file name sent with the upload; an empty name returns before any
        // request is built.
        final String postPath = setPostPath(uploadFlag);
        if (TextUtils.isEmpty(postPath)) {
            return;
        }
        Log.i("上传的sfilePath", postPath);
        // The three branches differ only in which local file is streamed, which field receives the
        // server path and which reset method runs on rejection.
        if ("1".equals(idCard)) {

            // Wraps the local file as the request body. Progress is only logged, and the error and
            // finish hooks have no body.
            ProgressRequestBody mProgressRequestBody = new ProgressRequestBody(qiyePath, new ProgressRequestBody.UploadCallbacks() {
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

            // Request metadata: the device id from SPUtil and the app version name, plus client
            // type 1 and request source 3 sent as fixed values.
            String sEquipmentNo = SPUtil.getDeviceId(mContext);
            int iClientType = 1;
            String sAppVersion = AppUtils.getVersionNameString(mContext);
            int iRequestSource = 3;
            String sToken = "YOUR_UPLOAD_TOKEN";
            Log.i("上传的参数", "iUploadType:" + postPath + sAppVersion + "---" + sEquipmentNo + "---" + sAppVersion + "---size:" + mProgressRequestBody);
            //上传文件
            Call<Result<BankinfoResult>> upload = RetrofitUtils.getUploadService().uploadUserIdFileImg(postPath, sEquipmentNo, iClientType, sAppVersion, iRequestSource, sToken, mProgressRequestBody);
            // enqueue returns at once and the reply arrives later on the main thread. Until then
            // sqiyePath keeps its earlier value, and btsve can run with it if save is pressed in
            // between.
            upload.enqueue(new Callback<Result<BankinfoResult>>() {
                @Override
                public void onResponse(Call<Result<BankinfoResult>> call, Response<Result<BankinfoResult>> response) {
                    Result<BankinfoResult> result = response.body();
                    if (result != null) {
                        Log.i("FKH", "上传照片返回 code:" + result.ResultCode + "---res:" + result.toString());
                        // Only ResultCode 1 stores the server path. Any other code, or an empty
                        // body, clears the slot as deleted() does, so the image must be picked
                        // again.
                        if (result.ResultCode == 1) {

                            Result<BankinfoResult> loadresult = response.body();
                            BankinfoResult item = loadresult.Item;
                            //服务器返回的营业执照path
                            sqiyePath = item.sServicePath;


                        } else {
                            deleted(llYinyedel);
                            show("请求上传失败,请重新上传");
                        }


                    } else {
                        deleted(llYinyedel);
                        show("请求上传失败,请重新上传");
                    }
                }

                @Override
                public void onFailure(Call<Result<BankinfoResult>> call, Throwable t) {
                    // A failed call shows the message only when the throwable carries one. The
                    // slot is not reset, so its preview and flag stay and sqiyePath keeps its
                    // earlier value.
                    if (t.getMessage() != null) {
                        Log.i("FKH", "上传失败" + t.getMessage());
                        show("请求上传失败,请重新上传");
                    }
                }
            });

        } else if ("2".equals(idCard)) {
            // Same request as the licence branch, streaming fadingPath.
            ProgressRequestBody mProgressRequestBody = new ProgressRequestBody(fadingPath, new ProgressRequestBody.UploadCallbacks() {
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


            String sEquipmentNo = SPUtil.getDeviceId(mContext);
            int iClientType = 1;
            String sAppVersion = AppUtils.getVersionNameString(mContext);
            int iRequestSource = 3;
            String sToken = "YOUR_UPLOAD_TOKEN";
            Log.i("上传的参数", "iUploadType:" + postPath + sAppVersion + "---" + sEquipmentNo + "---" + sAppVersion + "---size:" + mProgressRequestBody);
            //上传文件
            Call<Result<BankinfoResult>> upload = RetrofitUtils.getUploadService().uploadUserIdFileImg(postPath, sEquipmentNo, iClientType, sAppVersion, iRequestSource, sToken, mProgressRequestBody);
            upload.enqueue(new Callback<Result<BankinfoResult>>() {
                @Override
                public void onResponse(Call<Result<BankinfoResult>> call, Response<Result<BankinfoResult>> response) {
                    Result<BankinfoResult> result = response.body();
                    if (result != null) {
                        Log.i("FKH", "上传照片返回 code:" + result.ResultCode + "---res:" + result.toString());
                        // As in the licence branch, only ResultCode 1 keeps the returned path;
                        // anything else resets the ID slot.
                        if (result.ResultCode == 1) {

                            Result<BankinfoResult> loadresult = response.body();
                            BankinfoResult item = loadresult.Item;
                            //服务器 返回的法定path
                            sfadingPath = item.sServicePath;


                        } else {
                            delefading(llDelfading);
                            show("请求上传失败,请重新上传");
                        }


                    } else {
                        delefading(llDelfading);
                        show("请求上传失败,请重新上传");
                    }
                }

                @Override
                public void onFailure(Call<Result<BankinfoResult>> call, Throwable t) {
                    // Same failure handling as the licence branch; the ID slot keeps its state.
                    if (t.getMessage() != null) {
                        Log.i("FKH", "上传失败" + t.getMessage());
                        show("请求上传失败,请重新上传");
                    }
                }
            });

        } else if ("3".equals(idCard)) {
            // Same request as the licence branch, streaming jibenPath.
            ProgressRequestBody mProgressRequestBody = new ProgressRequestBody(jibenPath, new ProgressRequestBody.UploadCallbacks() {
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


            String sEquipmentNo = SPUtil.getDeviceId(mContext);
            int iClientType = 1;
            String sAppVersion = AppUtils.getVersionNameString(mContext);
            int iRequestSource = 3;
            String sToken = "YOUR_UPLOAD_TOKEN";

            Log.i("上传的参数", "iUploadType:" + postPath + sAppVersion + "---" + sEquipmentNo + "---" + sAppVersion + "---size:" + mProgressRequestBody);
            //上传文件
            Call<Result<BankinfoResult>> upload = RetrofitUtils.getUploadService().uploadUserIdFileImg(postPath, sEquipmentNo, iClientType, sAppVersion, iRequestSource, sToken, mProgressRequestBody);
            upload.enqueue(new Callback<Result<BankinfoResult>>() {
                @Override
                public void onResponse(Call<Result<BankinfoResult>> call, Response<Result<BankinfoResult>> response) {
                    Result<BankinfoResult> result = response.body();
                    if (result != null) {
                        Log.i("FKH", "上传照片返回 code:" + result.ResultCode + "---res:" + result.toString());
                        // As in the licence branch, only ResultCode 1 keeps the returned path;
                        // anything else resets the permit slot.
                        if (result.ResultCode == 1) {
                            Result<BankinfoResult> loadresult = response.body();
                            BankinfoResult item = loadresult.Item;

                            sJibenpath = item.sServicePath;

                        } else {
                            deletedjiben(llDeljiben);
                            show("请求上传失败,请重新上传");
                        }
                    } else {
                        deletedjiben(llDeljiben);
                        show("请求上传失败,请重新上传");
                    }
                }

                @Override
                public void onFailure(Call<Result<BankinfoResult>> call, Throwable t) {
                    // Same failure handling; the permit slot keeps its state.
                    if (t.getMessage() != null) {
                        Log.i("FKH", "上传失败" + t.getMessage());
                        show("请求上传失败,请重新上传");
                    }
                }
            });

        }
    }


    // 设置上传地址
    @SuppressLint("SimpleDateFormat")
    private String setPostPath(String uploadFlag) {
        // Builds the remote name from the fixed folder prefix, "QYRZ", the phone from SPUtil, the
        // device id and a seconds value, followed by nameStr. The seconds value is
        // DateUtils.timeStrToSecond of the current time formatted as yyyy-MM-dd HH:mm:ss. Example:
        // phone P, device D and seconds S give prefix\QYRZ\P\DS.jpg, with no separator between D
        // and S.
        String nameStr = this.nameStr;

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = dateformat.format(System.currentTimeMillis());

        String dataTime = new SimpleDateFormat("yyyy\\MM\\dd\\").format(new Date());
        StringBuilder sb = new StringBuilder();
        String[] dateParts = dataTime.split("\\\\");
        if (dateParts[1].startsWith("0")) {
            dateParts[1] = dateParts[1].substring(1, 2);
        }
        if (dateParts[2].startsWith("0")) {
            dateParts[2] = dateParts[2].substring(1, 2);
        }
        for (int j = 0; j < dateParts.length; j++) {
            sb.append(dateParts[j] + "\\");
        }
        sb.toString();
        // Only phone, device id, time and nameStr go into the name; uploadFlag does not.
        String postPathServer = "合同上标\\QYRZ\\" + SPUtil.getPhone(mContext) + "\\" + SPUtil.getDeviceId(mContext) + DateUtils.timeStrToSecond(dateStr) + this.nameStr;


        Log.i("FKH", "postFilePath:" + postPathServer);
        return postPathServer;
    }

    @Override
    public void getEnterpriseAuthSuccess(SingleStringResult stringResult) {
        Log.i("lyh", stringResult.msg);
        show("提交成功");
        setResult(2457);
        finish();
    }

    /**
     * Empty body, so after a failed submit the screen stays as it was and shows no message.
     */
    @Override
    public void getEnterpriseAuthFail() {
    }

    @Override
    public void getEnterpriseInfoSuccess(EnterpriseInfo enterpriseinfo) {

        Log.i("lyh", enterpriseinfo.toString());
        iStatus = enterpriseinfo.iStatus;
        sBusinessLicenseUrl=enterpriseinfo.sBusinessLicenseUrl;
        sIDCardUrl=enterpriseinfo.sIDCardUrl;
        sOpeningPermitUrl=enterpriseinfo.sOpeningPermitUrl;

        // Under review: all slots count as filled, so taps preview the server URLs, and the upload
        // and save buttons are hidden. Each URL passes through StringUtils.utf8Togb2312 before
        // Picasso loads it, and RGB_565 uses two bytes per pixel instead of four.
        if (enterpriseinfo.iStatus == 0) {
            tvSataus.setText("审核中");
            rlYinye.setEnabled(true);
            rlFading.setEnabled(true);
            rlJiben.setEnabled(true);

            isqiye3 = true;
            isqiye2 = true;
            isqiye1 = true;

            btYinyeupload.setVisibility(View.GONE);
            btFadingUpload.setVisibility(View.GONE);
            btJibenupload.setVisibility(View.GONE);
            btSave.setVisibility(View.GONE);

            Picasso.with(mContext).load(StringUtils.utf8Togb2312(enterpriseinfo.sBusinessLicenseUrl))
                    .config(Bitmap.Config.RGB_565).into(ivYinye);
            Picasso.with(mContext).load(StringUtils.utf8Togb2312(enterpriseinfo.sIDCardUrl))
                    .config(Bitmap.Config.RGB_565).into(ivFading);
            Picasso.with(mContext).load(StringUtils.utf8Togb2312(enterpriseinfo.sOpeningPermitUrl))
                    .config(Bitmap.Config.RGB_565).into(ivJiben);
            tvSataus.setTextColor(this.getResources().getColor(R.color.buton_task));

        } else if (enterpriseinfo.iStatus == 1) {
            tvSataus.setText("已通过");
            rlYinye.setEnabled(true);
            rlFading.setEnabled(true);
            rlJiben.setEnabled(true);

            isqiye3 = true;
            isqiye2 = true;
            isqiye1 = true;

            btYinyeupload.setVisibility(View.GONE);
            btFadingUpload.setVisibility(View.GONE);
            btJibenupload.setVisibility(View.GONE);
            btSave.setVisibility(View.GONE);

            Picasso.with(mContext).load(StringUtils.utf8Togb2312(enterpriseinfo.sBusinessLicenseUrl))
                    .config(Bitmap.Config.RGB_565).into(ivYinye);
            Picasso.with(mContext).load(StringUtils.utf8Togb2312(enterpriseinfo.sIDCardUrl))
                    .config(Bitmap.Config.RGB_565).into(ivFading);
            Picasso.with(mContext).load(StringUtils.utf8Togb2312(enterpriseinfo.sOpeningPermitUrl))
                    .config(Bitmap.Config.RGB_565).into(ivJiben);
            tvSataus.setTextColor(this.getResources().getColor(R.color.textcolor_black));
        } else if (enterpriseinfo.iStatus == 2) {
            tvSataus.setText("已驳回");


            rlYinye.setEnabled(true);
            rlFading.setEnabled(true);
            rlJiben.setEnabled(true);

            isqiye3 = false;
            isqiye2 = false;
            isqiye1 = false;

            llYinyedel.setVisibility(View.GONE);
            llDelfading.setVisibility(View.GONE);
            llDeljiben.setVisibility(View.GONE);

            btSave.setVisibility(View.VISIBLE);

            btYinyeupload.setVisibility(View.VISIBLE);
            btFadingUpload.setVisibility(View.VISIBLE);
            btJibenupload.setVisibility(View.VISIBLE);

            Picasso.with(mContext).load(StringUtils.utf8Togb2312(enterpriseinfo.sBusinessLicenseUrl))
                    .config(Bitmap.Config.RGB_565).into(ivYinye);
            Picasso.with(mContext).load(StringUtils.utf8Togb2312(enterpriseinfo.sIDCardUrl))
                    .config(Bitmap.Config.RGB_565).into(ivFading);
            Picasso.with(mContext).load(StringUtils.utf8Togb2312(enterpriseinfo.sOpeningPermitUrl))
                    .config(Bitmap.Config.RGB_565).into(ivJiben);
            tvSataus.setTextColor(this.getResources().getColor(R.color.buton_task));

        } else if (enterpriseinfo.iStatus == 3) {
            tvSataus.setText("未上传");

            rlYinye.setEnabled(true);
            rlFading.setEnabled(true);
            rlJiben.setEnabled(true);


            isqiye3 = false;
            isqiye2 = false;
            isqiye1 = false;

            btSave.setVisibility(View.VISIBLE);

            btYinyeupload.setVisibility(View.GONE);
            btFadingUpload.setVisibility(View.GONE);
            btJibenupload.setVisibility(View.GONE);
            tvSataus.setTextColor(this.getResources().getColor(R.color.buton_task));
        }

    }

    @OnClick(R.id.bt_save)
    void btsve(View view) {

        if(iStatus==2&&sqiyePath==null&&sfadingPath==null&&sJibenpath==null){
            mPresenter.geterpriseauth(sBusinessLicenseUrl,sIDCardUrl,sOpeningPermitUrl);
        }else if(iStatus==2&&sqiyePath==null&&sfadingPath==null&&sJibenpath!=null){
            mPresenter.geterpriseauth(sBusinessLicenseUrl,sIDCardUrl,sJibenpath);
        }else if(iStatus==2&&sqiyePath==null&&sfadingPath!=null&&sJibenpath!=null){
            mPresenter.geterpriseauth(sBusinessLicenseUrl,sfadingPath,sJibenpath);
        }else if(iStatus==2&&sJibenpath==null&&sqiyePath!=null&&sfadingPath!=null){
            mPresenter.geterpriseauth(sqiyePath,sfadingPath,sOpeningPermitUrl);
        }else if(iStatus==2&&sfadingPath==null&&sJibenpath==null&&sqiyePath!=null){
            mPresenter.geterpriseauth(sqiyePath,sIDCardUrl,sOpeningPermitUrl);
        }else if(iStatus==2&&sqiyePath==null&&sJibenpath==null&&sfadingPath!=null){
            mPresenter.geterpriseauth(sBusinessLicenseUrl,sfadingPath,sOpeningPermitUrl);
        }else if(iStatus==2&&sfadingPath==null&&sqiyePath!=null&&sJibenpath!=null){
            mPresenter.geterpriseauth(sqiyePath,sIDCardUrl,sJibenpath);
        }else if(TextUtils.isEmpty(sqiyePath)){
            show("营业执照不能为空");
        }else if(TextUtils.isEmpty(sfadingPath)){
            show("法定代表人及经办人员身份证不能为空");
        }else if(TextUtils.isEmpty(sJibenpath)){
            show("基本账户开户许可证不能为空");
        }else{
            // All three documents here come from uploads made in this session.
            mPresenter.geterpriseauth(sqiyePath,sfadingPath,sJibenpath);
        }

    }

    /**
     * Empty body: if the stored record cannot be loaded, iStatus stays 0 and no status text is
     * set.
     */
    @Override
    public void getEnterpriseInfoFail() {
    }

    /**
     * The bank-related callbacks belong to the view contract; this screen gives them empty bodies.
     */
    @Override
    public void getBankAuthSucess(SingleStringResult stringResult) {

    }

    @Override
    public void getBankAuthFail() {

    }

    @Override
    public void getBankInfoSucess(BankAuthInfo bankauthinfo) {

    }

    @Override
    public void getBankInfoFail() {

    }

    /**
     * getMemberBase is the only HomePresenter request made here, so getMemberBaseSuccess is the
     * only home callback with a body.
     */
    @Override
    public void getHomeBasicSuccess(HomeBasic homeBasic) {

    }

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

    @Override
    public void getMemberBaseSuccess(MemberBaseInfo memberBaseInfo) {
        // Shows the member's names value in the legal-representative name field.
        tvFarenname.setText(memberBaseInfo.names);

    }

    @Override
    public void getShareTotolSucess(SingleStringResult singlestringresult) {

    }

    @Override
    public void getShareTotolFail() {

    }
}
