/*
 * Lets the user enter a new username and submit it to the server through ServiceClient's
 * "recover_username" call, sending the URL-encoded name and an "isnew" flag. The verifyback
 * callback handles the reply. On success it stores the returned token and the entered name in the
 * static MyApp fields and in shared preferences, then closes the screen. On failure it shows the
 * server's message. Umeng page tracking starts in onResume and ends in onPause.
 */
package com.selvanor.zhifu.loan.famouscarloan.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.activity.MyApp;
import com.selvanor.zhifu.loan.internet.ServiceClient;
import com.selvanor.zhifu.loan.util.NetUtil;
import com.selvanor.zhifu.loan.util.SharePrefUtil;
import com.selvanor.zhifu.loan.util.ToastUtil;
import com.selvanor.zhifu.loan.util.Tools;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNameModificationActivity extends Activity implements View.OnClickListener {

    private EditText editUsername;
    private Button submit;
    private TextView mTvTitle;
    private final static int MSG_GETCODE = 1001;
    private View mView;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_username_modification);
        // findview must run before initData, because initData writes to mTvTitle.
        findview();
        initData();
    }

    private void findview() {
        mTvTitle = (TextView) findViewById(R.id.main_header_tv_text);
        editUsername = (EditText) findViewById(R.id.editUsername);
        submit = (Button) findViewById(R.id.submit);
    }

    private void initData() {
        mTvTitle.setText(getResources().getString(R.string.verify_username));
        // Result code 1002 is set with an empty intent when the screen is created, so the caller
        // gets it whether the screen closes after a success or through back.
        Intent intent=new Intent();
        setResult(1002, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // The trimmed text is stored in the field and is both the value checked for
                // emptiness and the value submitted.
                username=editUsername.getText().toString().trim();
                if (Tools.isEmpty(username)){
                    ToastUtil.show(getApplicationContext(),"请输入您要修改的用户名");
                }else {
                    submitEmailData(username);
                }
                break;
            // The header back icon closes the screen, as backHandler does.
            case R.id.main_header_iv_left:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * 将新的用户名提交到服务器。
     */
    public void submitEmailData(String username) {
        if (NetUtil.isNetworkConnected(this)) {

            Map<String, Object> params = new HashMap<String, Object>();
            // The name is URL-encoded before it goes into the request parameters.
            params.put("username", URLEncoder.encode(username));
            params.put("isnew", "isnew");
            ServiceClient.call("recover_username", params,
                    verifyback);
        } else {
            ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
        }
    }
    public void backHandler(View v) {
        finish();
    }

    ServiceClient.Callback verifyback = new ServiceClient.Callback() {
        @Override
        public void callback(JSONObject data) {
            try {
                // An errorcode of 0 means success. Any other value shows the server's errormsg.
                if (data.getInt("errorcode") == 0) {
                    JSONObject obj = data.getJSONObject("dataresult");
                    String res = obj.getString("res");
                    MyApp.token = obj.getString("token");
                    // This reads the edit field again rather than the submitted value, so it
                    // stores whatever the field holds when the reply arrives.
                    MyApp.username=editUsername.getText().toString().trim();
                    SharePrefUtil.saveString(UserNameModificationActivity.this, "userName", MyApp.username);
                    SharePrefUtil.saveUserInfoString(UserNameModificationActivity.this,"token",MyApp.token);
                    // The toast uses the application context, so it still shows after the activity
                    // finishes.
                    finish();
                    ToastUtil.show(getApplicationContext(), res);
                } else {
                    ToastUtil.show(getApplicationContext(), data.getString("errormsg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    String str = data.getString("errormsg");
                    ToastUtil.show(getApplicationContext(), str);
                } catch (JSONException ee) {
                    ee.printStackTrace();
                    ToastUtil.show(getApplicationContext(), "未知错误,操作失败");
                }
            }
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page name so the two calls pair up.
        MobclickAgent.onPageStart("SplashScreen"); // 统计页面，"SplashScreen"为页面名称
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }
}
