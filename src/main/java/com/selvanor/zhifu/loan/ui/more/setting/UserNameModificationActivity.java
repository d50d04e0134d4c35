/*
 * Lets the user submit a new user name. A click on submit reads and trims the text field and
 * rejects an empty entry with a toast. Otherwise, when the device is connected, it hands the name
 * to the presenter, which calls getUserNameModificationSuccess on success to show the server
 * message and close the screen.
 */
package com.selvanor.zhifu.loan.ui.more.setting;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BasePresenterActivity;
import com.selvanor.zhifu.loan.bean.SingleStringResult;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.Tools;

public class UserNameModificationActivity extends BasePresenterActivity<UserNameModificationPresenter> implements UserNameModificationConstract.IUserNameModificationView {

    @BindView(R.id.main_header_tv_text)
    TextView mTvTitle;
    @BindView(R.id.editUsername)
    EditText editUsername;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Set by submit() and read by getData(), so getData() sends a name only after submit() has
     * run; before that it holds null.
     */
    String userName;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_username_modification);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("修改用户名");
    }

    @OnClick(R.id.submit)
    void submit(){
        userName = editUsername.getText().toString().trim();
        if (Tools.isEmpty(userName)){
            ToastUtil.show("请输入您要修改的用户名");
        }else{
            //网络请求
            getData();
        }
    }
    public void getData() {
        if ((NetUtils.isConnected(this))) {
            mPresenter.UserNameModification(userName);
        } else {
            ToastUtil.show(mContext, "获取数据失败，请检查网络状态");
        }
    }

    @Override
    public void getUserNameModificationSuccess(SingleStringResult singleStringResult) {
        show(singleStringResult.msg);
        // Runs only on success; on failure the presenter shows its own toast and the screen stays
        // open for another try.
        finish();
    }
}
