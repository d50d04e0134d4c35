/*
 * Shows whether the gesture password is on and lets the user turn it off, turn it on or change it,
 * without writing any stored state itself. The state comes from two preferences, a "switch" flag
 * and a saved "Gesture" string, and is reloaded in onResume. Tapping the row launches the verify
 * screen to turn it off or the edit screen to set a new gesture, and the modify row opens the edit
 * screen too.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;
import com.selvanor.zhifu.loan.ui.login.GestureVerifyActivity;
import com.selvanor.zhifu.loan.ui.login.GesturePwdEditActivity;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.suke.widget.SwitchButton;

/**
 * 手势密码开关：已设置手势时从设置页进入。
 * 关闭要先验证手势(GestureVerifyActivity，action=verify，验证通过后清除)，开启或修改则重新设置手势。
 */
public class GesturePwdToggleActivity extends BaseSimpleActivity {

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.sb_gesture_switch)
    SwitchButton mSwitchButton;//只显示状态，点击整行切换
    @BindView(R.id.rl_gesture_modify)
    RelativeLayout rlModify;//修改手势密码

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_gesture_toggle);
    }

    @Override
    protected void initData() {
        tvTitle.setText("手势密码");
        // 只显示状态：开关自身不接收触摸（禁用的 SwitchButton 不随 setChecked 改变）
        mSwitchButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the switch never flips on its own and
                // only the row click in toggle() can act.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从验证或设置页面返回后按本地保存的状态刷新
        boolean isOpen = isGestureOpen();
        mSwitchButton.setChecked(isOpen);
        // The modify row is gone whenever the gesture is not open, so modify() can only be reached
        // while it is.
        rlModify.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * 开关打开并且保存有手势才算开启
     */
    private boolean isGestureOpen() {
        // A true flag with no saved gesture counts as closed, so toggle() then opens the edit
        // screen, not the verify screen.
        return SharePrefUtil.getBoolean(this, "switch", false)
                && !TextUtils.isEmpty(SharePrefUtil.getString(this, "Gesture", null));
    }

    @OnClick(R.id.rl_gesture_switch)
    void toggle() {
        Intent intent;
        if (isGestureOpen()) {
            //关闭：验证手势后清除
            intent = new Intent(this, GestureVerifyActivity.class);
            intent.putExtra("action", "verify");
        } else {
            //开启：重新设置手势
            intent = new Intent(this, GesturePwdEditActivity.class);
            intent.putExtra("TAG", getClass().getSimpleName());
        }
        startActivity(intent);
    }

    @OnClick(R.id.rl_gesture_modify)
    void modify() {
        Intent intent = new Intent(this, GesturePwdEditActivity.class);
        intent.putExtra("TAG", getClass().getSimpleName());
        startActivity(intent);
    }
}
