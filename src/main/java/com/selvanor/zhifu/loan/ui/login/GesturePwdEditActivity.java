/*
 * Runs a two-step screen for setting a gesture password: the user draws a pattern, sees it in the
 * lock indicator, then draws it again. When the second drawing matches, the pattern goes through
 * the presenter to the server. On success, the switch flag, the pattern and a check count are
 * saved in shared preferences. The fields mIsFirstInput and mFirstPassword carry state between
 * drawings, and the reset button sends the flow back to the first step. When the "tag" extra is
 * "splash", leaving the screen also opens MainActivity.
 */
package com.selvanor.zhifu.loan.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.widget.GestureContentView;
import com.selvanor.zhifu.loan.widget.GestureDrawline;
import com.selvanor.zhifu.loan.widget.LockIndicator;

public class GesturePwdEditActivity extends BasePresenterActivity<GesturePwdEditPresenter>
        implements GesturePwdEditContract.IGesturePwdEditView {
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.main_header_tv_text) TextView tvTitle;
    @BindView(R.id.tv_bond_publish) TextView tv_right;
    @BindView(R.id.btn_pwd_edit_jump) Button buttonJump;
    @BindView(R.id.ges_text_reset) TextView mTextReset;

    @BindView(R.id.ges_text_tip) TextView mTextTip;

    @BindView(R.id.ges_lock_indicator) LockIndicator mLockIndicator;

    @BindView(R.id.gesture_container) FrameLayout mGestureContainer;

    private GestureContentView mGestureContentView;

    /**
     * True while the first drawing is awaited. It turns false after any drawing that passes the
     * length check, and only the reset button sets it back to true.
     */
    private boolean mIsFirstInput = true;
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
    public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";
    /**
     * True when the launching intent's extras contain the key "TAG". This uppercase key is
     * separate from the "tag" extra read into tagFinish.
     */
    private boolean sourceFlag =false;
    /**
     * Holds the first valid drawing, which every later drawing is compared with until a reset.
     */
    private String mFirstPassword = null;
    /**
     * mGestureCode is set only after a matching second drawing, and is saved to preferences once
     * the server confirms it.
     */
    private String mGestureCode,tagFinish;
    private String gpwdFlag;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_gesture_edit);
    }

    @Override
    protected void initData() {
        tvTitle.setText("设置手势密码");
        receiveInit();
        setGestureViews();
        tvBack.setVisibility(View.VISIBLE);
        tagFinish = getIntent().getStringExtra("tag");
        gpwdFlag = getIntent().getStringExtra("gpwd_flag");
        // In "suggest_set" mode the back and reset controls are hidden and a skip button is shown.
        // Skip returns result 1000 and closes the screen without saving any pattern.
        if ("suggest_set".equals(gpwdFlag)){
            tvBack.setVisibility(View.INVISIBLE);
            tv_right.setVisibility(View.GONE);
            buttonJump.setVisibility(View.VISIBLE);
            buttonJump.setText("跳过");
            buttonJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(1000);
                    finish();
                }
            });
        }
    }

    @Override
    public void gesturePwdEditSuccess(SingleStringResult resGestureEditInfo) {
        show(resGestureEditInfo.msg);
        // Saves the switch flag, the confirmed pattern and a check count of 5, all under the keys
        // shown.
        SharePrefUtil.saveBoolean(this,"switch",true);
        SharePrefUtil.saveString(this,"Gesture",mGestureCode);
        SharePrefUtil.saveInt(this,"checkTimes",5);
        setResult(1000);
        // Coming from the splash flow, the main screen is opened before this one finishes.
        if ("splash".equals(tagFinish)){
            startActivity(new Intent(this, MainActivity.class));
        }
        this.finish();
    }

    /**
     * 接收传递过来的值
     */
    private void receiveInit() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("TAG")) {
            sourceFlag = true;
        }else {
            sourceFlag = false;
        }
    }

    private void setGestureViews() {
        mGestureContentView = new GestureContentView(this, false,"", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                // A drawing fails when it is empty or shorter than four characters, for example
                // "123". The early return leaves mIsFirstInput unchanged, so the same step
                // repeats.
                if (!isInputPassValidate(inputCode)) {
                    mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>最少连接四个点，请重新输入</font>"));
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                if (mIsFirstInput) {
                    mFirstPassword = inputCode;
                    // Shows the first pattern in the indicator, then swaps the skip button for the
                    // reset control.
                    updateCodeList(inputCode);
                    mGestureContentView.clearDrawlineState(0L);
                    buttonJump.setVisibility(View.GONE);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("重置");
                    mTextTip.setText(getString(R.string.setup_gesture_pattern_again));
                } else {
                    if (inputCode.equals(mFirstPassword)) {
                        mGestureContentView.clearDrawlineState(0L);
                        // When the "TAG" extra was present, the switch flag is written before the
                        // server call, so it is set even if the request fails.
                        if (sourceFlag) {
                            SharePrefUtil.saveBoolean(GesturePwdEditActivity.this,"switch",true);
                        }
                        setGpassword(inputCode);
                    } else {
                        // After a mismatch the screen stays on the second step, so the next
                        // drawing is compared with mFirstPassword again.
                        mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
                        // 左右移动动画
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GesturePwdEditActivity.this, R.anim.shake);
                        mTextTip.startAnimation(shakeAnimation);
                        // 立即清除绘制的线
                        mGestureContentView.clearDrawlineState(0L);
                    }
                }
                // Reached after the first drawing and after both matching and mismatching second
                // drawings, but never after a drawing that is too short.
                mIsFirstInput = false;
            }

            @Override
            public void checkedSuccess() {

            }

            @Override
            public void checkedFail() {

            }
        });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mGestureContainer);
        // An empty path clears the indicator before anything is drawn.
        updateCodeList("");
    }

    //设置手势密码
    protected void setGpassword(String inputCode){
        this.mGestureCode = inputCode;
        // The request is sent only while logged in and online. When logged out nothing happens,
        // and when offline a toast is shown. The status argument is "1".
        if (MyApplication.isLogin()) {
            if (NetUtils.isConnected(this)) {
                mPresenter.gesturePwdEdit("1", inputCode);
            } else {
                ToastUtil.show(getApplicationContext(), "获取数据失败，请检查网络状态");
            }
        }
    }

    private void updateCodeList(String inputCode) {
        // 更新选择的图案
        mLockIndicator.setPath(inputCode);
    }

    /**
     * Sets result 1000 on every path, and in the splash flow also opens MainActivity.
     */
    @OnClick(R.id.tv_back) void OnCancel(){
        setResult(1000);
        if ("splash".equals(tagFinish)){
            this.finish();
            startActivity(new Intent(this, MainActivity.class));
        }
        this.finish();
    }

    @OnClick(R.id.tv_bond_publish) void OnRightReset(){
        // Returns to the first step. mFirstPassword is not cleared here, but the next valid
        // drawing overwrites it.
        mIsFirstInput = true;
        updateCodeList("");
        mTextTip.setText(getString(R.string.set_gesture_pattern));
    }

    /**
     * A null or empty string also fails, because TextUtils.isEmpty checks for both.
     */
    private boolean isInputPassValidate(String inputPassword) {
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back consumes the event and closes the screen. Only the splash flow sets result 1000 and
        // opens MainActivity here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("splash".equals(tagFinish)){
                this.finish();
                setResult(1000);
                startActivity(new Intent(this, MainActivity.class));
            }
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
