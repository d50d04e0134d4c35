/*
 * Collects a real name, an ID card number and an account type, checks them locally and passes them
 * to the presenter's NameVerify. The ID field never shows the system keyboard: touching it shows a
 * panel holding a custom keyboard defined by keyboard_idcard, whose keys edit the field at the
 * cursor, and focusing the name field hides that panel. On success the result message is shown, an
 * "AuthenticationOk" string event is posted and the screen closes.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.content.DialogInterface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.view.MyKeyboardView;

import org.greenrobot.eventbus.EventBus;

/**
 * className:NameVerifyActivity
 * description:实名认证；身份证号用自带的身份证键盘(数字和X)输入
 */
public class NameVerifyActivity extends BasePresenterActivity<NameVerifyPresenter> implements NameVerifyContract.INameVerifyView {

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.editName)
    EditText edtName;//真实姓名
    @BindView(R.id.editIdcard)
    EditText edtIdCard;//身份证号
    @BindView(R.id.hint_name_verify)
    TextView hintVerify;
    @BindView(R.id.submit)
    Button submitBtn;
    @BindView(R.id.idcard_key)
    MyKeyboardView mIdCardKeyboard;//身份证键盘
    @BindView(R.id.rl_hint_key)
    View mHintKey;//键盘所在布局
    @BindView(R.id.tv_open_type)
    TextView tvOpentype;//开户类型
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;

    /**
     * 存管开户类型：0 个人，1 企业
     */
    private int fyRoleType = 0;
    /**
     * Indexed by fyRoleType and by the chooser's which, so index 0 is shown until the user picks
     * another.
     */
    private final String[] openTypes = {"个人用户", "企业用户"};

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_name_verify);
    }

    @Override
    protected void initData() {
        tvTitle.setText("实名认证");
        tvOpentype.setText(openTypes[fyRoleType]);
        initIdCardKeyboard();
    }

    /**
     * 身份证号输入框不弹系统键盘，点击时显示身份证键盘；姓名输入框获得焦点时隐藏
     */
    private void initIdCardKeyboard() {
        mIdCardKeyboard.setKeyboard(new Keyboard(this, R.xml.keyboard_idcard));
        mIdCardKeyboard.setPreviewEnabled(false);
        mIdCardKeyboard.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = edtIdCard.getText();
                int start = edtIdCard.getSelectionStart();
                // Delete removes the one character before the cursor and does nothing at the start
                // of the field.
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                    // Done only hides the keyboard panel; it does not submit.
                    mHintKey.setVisibility(View.GONE);
                } else if (editable.length() < 18) {
                    editable.insert(start, Character.toString((char) primaryCode));
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        edtIdCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 先屏蔽系统键盘再交给输入框处理光标，随后恢复输入类型
                int inputType = edtIdCard.getInputType();
                edtIdCard.setInputType(InputType.TYPE_NULL);
                // The touch is still passed to the EditText so it moves the cursor and takes
                // focus, and returning true stops the view's default handling from running a
                // second time.
                edtIdCard.onTouchEvent(event);
                edtIdCard.setInputType(inputType);
                // This runs on every touch event of the field, so the panel reappears even after
                // Done or the name field hid it.
                mHintKey.setVisibility(View.VISIBLE);
                return true;
            }
        });
        edtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mHintKey.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 选择开户类型
     */
    @OnClick(R.id.tv_open_type)
    void opentype() {
        new AlertDialog.Builder(this)
                .setTitle("选择开户类型")
                .setItems(openTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, 0 for 个人用户 and 1 for 企业用户, and becomes the value
                        // later passed to NameVerify.
                        fyRoleType = which;
                        tvOpentype.setText(openTypes[which]);
                    }
                }).show();
    }

    @OnClick(R.id.submit)
    void submit() {
        String name = edtName.getText().toString().trim();
        String idCard = edtIdCard.getText().toString().trim();
        // Checks run in order and stop at the first failure; the ID length must be exactly 15 or
        // 18 after trimming, so 17 characters are rejected before any request.
        if (TextUtils.isEmpty(name)) {
            show("请输入真实姓名");
        } else if (TextUtils.isEmpty(idCard)) {
            show("请输入身份证号码");
        } else if (idCard.length() != 15 && idCard.length() != 18) {
            show("请输入正确的身份证号码");
        } else {
            mHintKey.setVisibility(View.GONE);
            mPresenter.NameVerify(name, idCard, fyRoleType);
        }
    }

    @Override
    public void getNameVerifySuccess(SingleStringResult result) {
        show(result.msg);
        // 认证中心等页面收到后刷新认证状态
        EventBus.getDefault().post("AuthenticationOk");
        finish();
    }
}
