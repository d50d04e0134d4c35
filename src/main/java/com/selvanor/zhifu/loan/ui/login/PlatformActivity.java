/*
 * Landing screen for a third-party login. It reads the PlatformInfo extra, shows the platform name
 * and user name, and loads the user's avatar from its URL on a background task. The register
 * button opens BindRegisterActivity and the bind button opens NowBindActivity, both with the same
 * extra and request code 1000. A child result of 1000 is set as this screen's result and the
 * screen closes.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.PlatformInfo;

import java.io.InputStream;
import java.net.URL;

/**
 * Description:  展示用户信息，注册，绑定
 */
public class PlatformActivity extends Activity implements View.OnClickListener {

    /**
     * Intent key shared with NowBindActivity, which reads the extra under the same string.
     */
    public static final String PLATFORM_INFO = "platformInfo";
    private PlatformInfo mPlatformInfo;
    private ImageView mIcon;
    private TextView mPlatform;
    private TextView mUserName;
    private Button mRegister, mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform);
        // initView must run first because initEvent and initData use the view fields it fills.
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mIcon = (ImageView) findViewById(R.id.img_platform_icon);
        mPlatform = (TextView) findViewById(R.id.txt_platform_name);
        mUserName = (TextView) findViewById(R.id.txt_platform_userName);
        mRegister = (Button) findViewById(R.id.btn_platform_register);
        mBind = (Button) findViewById(R.id.btn_platform_bind);
    }

    private void initEvent() {
        findViewById(R.id.main_header_iv_left).setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mBind.setOnClickListener(this);
    }

    private void initData() {
        ((TextView) findViewById(R.id.main_header_tv_text)).setText("第三方登录");
        mPlatformInfo = (PlatformInfo) getIntent().getSerializableExtra(PLATFORM_INFO);
        // Image download runs off the main thread, and the bitmap is applied in onPostExecute.
        AsyncTask<String, Integer, Bitmap> downImageUtil = new DownImageUtil(mIcon);
        downImageUtil.execute(mPlatformInfo.getUserImgUrl());
        mPlatform.setText("尊敬的" + mPlatformInfo.getPlatformName() + "用户:");
        mUserName.setText(mPlatformInfo.getUserName());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_header_iv_left://返回
                finish();
                break;
            case R.id.btn_platform_register://立即注册
                //跳转到注册界面
                Intent registerIntent = new Intent(this, BindRegisterActivity.class);
                registerIntent.putExtra(PLATFORM_INFO, mPlatformInfo);
                // This screen stays open while registration runs, so a 1000 result can come back
                // here and close it.
                startActivityForResult(registerIntent, 1000);
                break;
            case R.id.btn_platform_bind://立即绑定
                Intent intent = new Intent(this, NowBindActivity.class);
                intent.putExtra(PLATFORM_INFO, mPlatformInfo);
                startActivityForResult(intent, 1000);
                // Finishing right after starting the bind screen means the bind branch never
                // brings a result back here; only the register branch does.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the 1000 signal up one more level so the screen that opened this one can also
        // close.
        if (resultCode == 1000) {

            setResult(1000);
            this.finish();
        }
    }


    /**
     * Inner class, so it holds a reference to this activity while the download runs.
     */
    class DownImageUtil extends AsyncTask<String, Integer, Bitmap> {
        private ImageView imageView;

        public DownImageUtil(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Only the first argument is used; execute is called with exactly one URL.
            String url = params[0];
            Bitmap bitmap = null;
            try {
                // Any failure to open or read the URL, including a null or malformed address, is
                // caught and leaves bitmap null.
                InputStream is = new URL(url).openStream();
                bitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null bitmap means the download or decode failed; the icon keeps whatever the
            // layout shows.
            if (result != null) {
                imageView.setImageBitmap(result);
            }
        }
    }

}
