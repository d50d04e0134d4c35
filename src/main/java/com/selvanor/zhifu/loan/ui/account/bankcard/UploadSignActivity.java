/*
 * Lets the user choose two images from the camera or gallery through PicCropnew, shows them in two
 * tiles, uploads each one as soon as it is chosen, and then submits both returned server paths
 * together with card details from the launching intent. The field flag is set by the tile tap and
 * tells onActivityResult which slot the crop result fills, while isbank1 and isbank2 decide
 * whether a tile tap picks a new image or previews the current one. Each successful upload stores
 * its server path in sServicePath or sweituoPath, and deleting a tile clears that path. Submit is
 * refused until both paths are non-empty, and the presenter's success callback sets result 4483
 * and closes the screen.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:上传委托书、签约小票
 */

public class UploadSignActivity extends BasePresenterActivity<EnterpriseAuthPresenter> implements
                                                                                       EnterpriseAuthConstract.IEnterpriseAuthView
{
    
    
    @BindView(R.id.iv_bank1)
    ImageView    ivBank1;
    @BindView(R.id.iv_bank2)
    ImageView    ivBank2;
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
    TextView     tvTitle;
    /**
     * Set to 0 by bank1 and 1 by bank2 before the picker opens, and read later in
     * handleCropResult, so a crop result always lands in the tile that was tapped most recently.
     */
    int flag = 0;//标识第一张图片 还是第二张图片
    /**
     * Local path of the first image, taken from the crop Uri, used both as the preview source and
     * as the file that upload slot 1 sends.
     */
    String bankPath;
    /**
     * Server paths returned by a successful upload (slot 1 and slot 2); btsve needs both to be
     * non-empty, and the delete handlers reset them to "".
     */
    String sServicePath,sweituoPath;
    /**
     * Local path of the second image, used for its preview and for upload slot 2.
     */
    String signPath;
    /**
     * Values from the launching intent: strCityId, sBankcode and edBank are passed on to
     * getbankauth, while sign and bank only choose the title and labels.
     */
    String strCityId;
    String sBankcode;
    String bankname;
    String sign;
    String bank;
    String edBank;
    /**
     * True while a tile holds an uploaded or decoded image; while it is true, a tap on the tile
     * opens a preview instead of the picker.
     */
    private boolean isbank1 = false;
    private boolean isbank2 = false;
    
    @Override
    protected void setContentView()
    {
        setContentView(R.layout.activity_upload_sign);
    }
    
    @OnClick(R.id.ll_del)//删除press图片
    void deleted(View view)
    {
        llDelted.setVisibility(View.GONE);
        ivBank1.setImageResource(R.drawable.icon_add);
        isbank1 = false;
        sServicePath = "";
    }
    
    @OnClick(R.id.ll_del2)
    void deleted2(View view)
    {
        llDelted2.setVisibility(View.GONE);
        ivBank2.setImageResource(R.drawable.icon_add);
        isbank2 = false;
        sweituoPath = "";
        
    }
    
    private String nameStr;
    
    @Override
    protected void initData()
    {
        // Extension added to every generated upload path in setPostPath.
        nameStr = ".jpg";
        strCityId = getIntent().getStringExtra("strCityId");
        sBankcode = getIntent().getStringExtra("sBankcode");
        bankname = getIntent().getStringExtra("bankname");
        sign = getIntent().getStringExtra("sign");
        bank = getIntent().getStringExtra("bank");
        edBank = getIntent().getStringExtra("edBank");
        // Asks the presenter for bank info; the reply is only logged in getBankInfoSucess.
        mPresenter.getbankinfo();
        // "sign" is checked before "bank", so when both extras are set the signing texts win; when
        // neither matches, the layout's own texts and tip visibility stay unchanged.
        if ("sign".equals(sign))
        {
            tvTitle.setText("上传签约授权卡资料");//标题
            tvBankpiao.setText("新银行卡的签约授权小票(1张):");
            tvBankshouquan.setText("新银行卡的委托扣款授权书(1张):");
            tvShouquantip.setText("可以上传个人开户协议第4页(有银行卡、身份证信息)与身份证、新银行卡的合照");
            tvShouquantip.setVisibility(View.VISIBLE);
        }
        else if ("bank".equals(bank))
        {
            tvTitle.setText("上传新旧银行卡等图片");//标题
            tvBankpiao.setText("手持身份证正面、新银行卡正面的合照(1张):");
            tvBankshouquan.setText("手持身份证正面、原银行卡正面的合照(1张):");
            tvShouquantip.setVisibility(View.VISIBLE);
            tvShouquantip.setText("若原卡丢失，上传手持原银行卡的挂失证明或银行卡近期流水单(1张)");
        }
        
    }
    
    /**
     * 选择图片1
     * 
     * @param view
     */
    @OnClick(R.id.rl_bank1)
    void bank1(View view)
    {
        flag = 0;
        // With an image present, the tile opens LookImageActivity on the local file instead of
        // letting the user choose again.
        if (isbank1)
        {
            Intent intent2 = new Intent(this, LookImageActivity.class);
            intent2.putExtra("urlFile", bankPath);
            startActivity(intent2);
        }
        else
        {
            // Cancel by back button is off, but a touch outside still closes the sheet; either
            // item starts PicCropnew, whose result comes back through onActivityResult.
            new ActionSheetDialog(  this ).builder().setCancelable(false)
                    .setCanceledOnTouchOutside(true).addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener()
                    {
                        @Override
                        public void onClick(int which)
                        {
                            PicCropnew.cropAvatarFromCamera(UploadSignActivity.this);
                        }
                    }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener()
                    {
                        @Override
                        public void onClick(int which)
                        {
                            PicCropnew.cropAvatarFromGallery(UploadSignActivity.this);
                        }
                    }).show();
        }
        
    }
    
    /**
     * 选择图片2
     */
    @OnClick(R.id.rl_bank2)
    void bank2(View view)
    {
        flag = 1;
        // Same flow as bank1, but for slot 2, which previews signPath.
        if (isbank2)
        {
            Intent intent2 = new Intent(this, LookImageActivity.class);
            intent2.putExtra("urlFile", signPath);
            startActivity(intent2);
            Log.i("lyh", signPath);
        }
        else
        {
            new ActionSheetDialog(  this ).builder().setCancelable(false)
                    .setCanceledOnTouchOutside(true).addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener()
                    {
                        @Override
                        public void onClick(int which)
                        {
                            PicCropnew.cropAvatarFromCamera(UploadSignActivity.this);
                        }
                    }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener()
                    {
                        @Override
                        public void onClick(int which)
                        {
                            PicCropnew.cropAvatarFromGallery(UploadSignActivity.this);
                        }
                    }).show();
        }
        
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // PicCropnew decodes the activity result and calls back with a Uri, or calls
        // handleCropError.
        PicCropnew.onActivityResult(requestCode, resultCode, data, this, new PicCropnew.CropHandler()
        {
            @Override
            public void handleCropResult(Uri uri, int otherflag)
            {
                // The branch is picked by the field flag, not by otherflag, so a tap on tile 1 and
                // then on tile 2 before a result arrives sends the image to tile 2.
                switch (flag)
                {
                    case 0:
                        // A null Uri leaves the slot untouched, so its state and server path stay
                        // as they were.
                        if (uri != null)
                        {
                            try
                            {
                                isbank1 = true;
                                llDelted.setVisibility(View.VISIBLE);
                                
                                // 设置图片显示到View上
                                
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                                ByteArrayOutputStream byStream = new ByteArrayOutputStream();
                                // Encodes the decoded bitmap as PNG at quality 100 into memory;
                                // the PNG format ignores the quality value.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byStream);
                                // 把数据进行编码
                                Base64.encodeToString(byStream.toByteArray(), 0);
                                // The raw Uri path is kept both for preview and as the file that
                                // uploadAndRecognize reads for slot 1.
                                bankPath = uri.getPath();
                                ivBank1.setImageBitmap(bitmap);
                                Log.i("lyh",bankPath);
                                // The upload starts at once; submit works only after its response
                                // sets sServicePath.
                                uploadAndRecognize("bank1", "1");
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 1:
                        if (uri != null)
                        {
                            try
                            {
                                isbank2 = true;
                                llDelted2.setVisibility(View.VISIBLE);
                                
                                // 设置图片显示到View上
                                
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                                ByteArrayOutputStream byStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byStream);
                                // 把数据进行编码
                                Base64.encodeToString(byStream.toByteArray(), 0);
                                signPath = uri.getPath();
                                ivBank2.setImageBitmap(bitmap);
                                // Slot 2 upload; its response fills sweituoPath.
                                uploadAndRecognize("bank2", "2");
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                }
                Log.i("lyh",flag+"lyh");
            }
            
            @Override
            public void handleCropError(Intent data)
            {
                // Only a toast is shown; the tile's state does not change.
                show("图片解析错误");
            }
        });
    }
    
    /**
     * 上传 识别
     *
     * @param imageType
     * @param vinflag
     */
    private void uploadAndRecognize(String imageType, String  vinflag)
    {
        // Builds the remote file name; an empty result would stop the upload before any request is
        // made.
        String sfilePath = setPostPath(imageType);
        if (TextUtils.isEmpty(sfilePath))
            return;
        Log.i("上传的sfilePath", sfilePath);
        if("1".equals(vinflag)){
            // Wraps the local file in a request body that reports progress by percentage, which is
            // only logged here.
            ProgressRequestBody filebody = new ProgressRequestBody(bankPath, new ProgressRequestBody.UploadCallbacks()
            {
                @Override
                public void onProgressUpdate(int percentage)
                {
                    Log.i("FKH", "上传percentage---" + percentage);
                }
                
                @Override
                public void onError()
                {
                }
                
                @Override
                public void onFinish()
                {
                }
            });
            
            String sEquipmentNo = SPUtil.getDeviceId(mContext);
            int iClientType = 1;
            String sAppVersion = AppUtils.getVersionNameString(mContext);
            // Fixed client type 1 and request source 3 go with the device id and app version to
            // every upload.
            int iRequestSource = 3;
            String sToken = "YOUR_UPLOAD_TOKEN";
            Log.i("上传的参数", "iUploadType:" + sfilePath + sAppVersion + "---" + sEquipmentNo + "---" + sAppVersion + "---size:" +
                                   filebody);
            Call<Result<BankinfoResult>> callback =
                    RetrofitUtils.getUploadService().uploadUserIdFileImg(sfilePath, sEquipmentNo, iClientType, sAppVersion, iRequestSource, sToken, filebody);
            callback.enqueue(new Callback<Result<BankinfoResult>>()
            {
                @Override
                public void onResponse(Call<Result<BankinfoResult>> call, Response<Result<BankinfoResult>> response)
                {
                    Result<BankinfoResult> res = response.body();
                    if (res != null)
                    {
                        Log.i("FKH", "上传照片返回" + " code:" + res.ResultCode + "---res:" + res.toString());
                        // Only ResultCode 1 stores the server path; any other code, or a null
                        // body, leaves sServicePath unchanged, so submit stays blocked.
                        if (res.ResultCode == 1)
                        {
                            Result<BankinfoResult> loadresult = response.body();
                            BankinfoResult item = loadresult.Item;
                            // A later upload for the same slot overwrites this, so only the newest
                            // image's server path is submitted.
                            sServicePath = item.sServicePath;
                            Log.i("lyh",sServicePath.toString());
                        }
                    }
                
                }
                
                @Override
                public void onFailure(Call<Result<BankinfoResult>> call, Throwable t)
                {
                    // A failure whose message is null is dropped silently, with no toast.
                    if (t.getMessage() != null)
                    {
                        Log.i("FKH", "上传失败" + t.getMessage());
                        show("请求上传失败,请重新上传");
                    }
                }
            });
            
        }else  if("2".equals(vinflag)){
            // Same request as slot 1, but it sends signPath and saves the result in sweituoPath.
            ProgressRequestBody filebody = new ProgressRequestBody(signPath, new ProgressRequestBody.UploadCallbacks()
            {
                @Override
                public void onProgressUpdate(int percentage)
                {
                    Log.i("FKH", "上传percentage---" + percentage);
                }
        
                @Override
                public void onError()
                {
                }
    
                @Override
                public void onFinish()
                {
                }
            });
        
            String sEquipmentNo = SPUtil.getDeviceId(mContext);
            int iClientType = 1;
            String sAppVersion = AppUtils.getVersionNameString(mContext);
            int iRequestSource = 3;
            String sToken = "YOUR_UPLOAD_TOKEN";
            Log.i("上传的参数", "iUploadType:" + sfilePath + sAppVersion + "---" + sEquipmentNo + "---" + sAppVersion + "---size:" +
                                   filebody);
            Call<Result<BankinfoResult>> callback =
                    RetrofitUtils.getUploadService().uploadUserIdFileImg(sfilePath, sEquipmentNo, iClientType, sAppVersion, iRequestSource, sToken, filebody);
            callback.enqueue(new Callback<Result<BankinfoResult>>()
            {
                @Override
                public void onResponse(Call<Result<BankinfoResult>> call, Response<Result<BankinfoResult>> response)
                {
                    Result<BankinfoResult> res = response.body();
                    if (res != null)
                    {
                        Log.i("FKH", "上传照片返回" + " code:" + res.ResultCode + "---res:" + res.toString());
                        // A code other than 1 keeps the previous sweituoPath, which may still be
                        // empty.
                        if (res.ResultCode == 1)
                        {
                            Result<BankinfoResult> loadresult = response.body();
                            BankinfoResult item = loadresult.Item;
                            sweituoPath = item.sServicePath;
                            Log.i("lyh",String.valueOf(sweituoPath));
                        }
                    }
            
                }
        
                @Override
                public void onFailure(Call<Result<BankinfoResult>> call, Throwable t)
                {
                    if (t.getMessage() != null)
                    {
                        Log.i("FKH", "上传失败" + t.getMessage());
                        show("请求上传失败,请重新上传");
                    }
                }
            });
        }
        
        
    }
    
    /**
     * 上传path
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    private String setPostPath(String imgFlag)
    {
        String postFilePath;
        String name = nameStr;
        // The second-resolution timestamp is turned by DateUtils.timeStrToSecond into the unique
        // part of the file name.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String cur_time = dateformat.format(System.currentTimeMillis());
        SimpleDateFormat df = new SimpleDateFormat("yyyy\\MM\\dd\\");
        String dartTime = df.format(new Date());
        StringBuilder sb = new StringBuilder();
        String[] ss = dartTime.split("\\\\");
        if (ss[1].startsWith("0"))
        {
            ss[1] = ss[1].substring(1, 2);
        }
        if (ss[2].startsWith("0"))
        {
            ss[2] = ss[2].substring(1, 2);
        }
        for (int i = 0; i < ss.length; i++)
        {
            sb.append(ss[i] + "\\");
        }
        String removeRiqi = sb.toString();
        // The result is a backslash-separated path: a fixed prefix, then the user's phone from
        // SPUtil, then the device id joined to the converted timestamp and ".jpg"; two uploads in
        // the same second from one device give the same name.
        postFilePath =
                "合同上标\\YHK\\" + SPUtil.getPhone(mContext) + "\\" + SPUtil.getDeviceId(mContext) + DateUtils.timeStrToSecond(cur_time) + nameStr;
        Log.i("FKH", "postFilePath:" + postFilePath);
        return postFilePath;
        
    }
    
    /**
     * 提交按钮
     *
     * @param view
     */
    @OnClick(R.id.bt_save)
    void btsve(View view)
    {
        // Both uploads must have succeeded; each missing one shows the same message.
        if (TextUtils.isEmpty(sServicePath))
        {
            show("银行卡照片不能为空");
        }
        else if(TextUtils.isEmpty(sweituoPath)){
            show("银行卡照片不能为空");
        }
        else
            {
            // Sends the intent's city id, bank code and edBank along with both server paths; the
            // outcome comes back through getBankAuthSucess or getBankAuthFail.
            mPresenter.getbankauth(strCityId,sBankcode,edBank,sServicePath,sweituoPath);
            }
    }
    /**
     * The enterprise callbacks are part of the presenter's view interface and do nothing on this
     * screen.
     */
    @Override
    public void getEnterpriseAuthSuccess(SingleStringResult stringResult)
    {
        
    }
    
    @Override
    public void getEnterpriseAuthFail()
    {
    
    }
    
    @Override
    public void getEnterpriseInfoSuccess(EnterpriseInfo enterpriseinfo)
    {
    
    }
    
    @Override
    public void getEnterpriseInfoFail()
    {
    
    }
    
    @Override
    public void getBankAuthSucess(SingleStringResult stringResult)
    {
        Log.i("lyh",stringResult.toString());
        show("提交成功");
        // Result code 4483 is returned to the caller before the screen closes.
        setResult(4483);
        finish();
    }
    
    @Override
    public void getBankAuthFail()
    {
    
    }
    
    @Override
    public void getBankInfoSucess(BankAuthInfo bankauthinfo)
    {
        Log.i("lyh",bankauthinfo.toString());
    }
    
    @Override
    public void getBankInfoFail()
    {
    
    }
    }
