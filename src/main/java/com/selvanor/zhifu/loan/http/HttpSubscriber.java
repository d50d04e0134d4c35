/*
 * Handles one HTTP response stream. The response string is decrypted and parsed as an RSAResult
 * envelope. The RSA signature on SignData is checked against the server public key, and only then
 * is SignData parsed as Result<T> using clazz. ResultCode then routes to the success hooks, to the
 * session-clearing and login-redirect path, or to fail() and bfail(). Constructors take a Context
 * and the loading dialog from the presenter, and the dialog is shown at construction. onCompleted
 * or onError dismisses it. Subclasses must implement success(T); the other hooks are empty by
 * default.
 */
package com.selvanor.zhifu.loan.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.selvanor.zhifu.loan.AppManager;
import com.selvanor.zhifu.loan.MyApplication;
import com.selvanor.zhifu.loan.base.RxBasePresenter;
import com.selvanor.zhifu.loan.bean.RSAResult;
import com.selvanor.zhifu.loan.bean.Result;
import com.selvanor.zhifu.loan.ui.dialog.LoadDialog;
import com.selvanor.zhifu.loan.ui.login.LoginActivity;
import com.selvanor.zhifu.loan.ui.main.MainActivity;
import com.selvanor.zhifu.loan.utils.JsonUtil;
import com.selvanor.zhifu.loan.utils.NetUtils;
import com.selvanor.zhifu.loan.utils.SharePrefUtil;
import com.selvanor.zhifu.loan.utils.ToastUtil;
import com.selvanor.zhifu.loan.utils.rsa.EncDecUtil;
import com.selvanor.zhifu.loan.utils.rsa.RSASignature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 网络访问观察者
 *
 * @param <T>
 */
public abstract class HttpSubscriber<T> extends Subscriber<String> {
    /**
     * This is the hosting Activity, taken from the presenter's view. It stays null with the
     * Type-only constructor or when the view is neither a Fragment nor an Activity, and that
     * disables both local logout and the login redirect.
     */
    private Context mContext;
    /**
     * Borrowed from the presenter and only set when isdialog is true; otherwise every dismiss call
     * is skipped.
     */
    private LoadDialog mLoadDialog;
    /**
     * The parse result is cast to Result<T>, so this type must describe that wrapper, not just T.
     */
    public Type clazz;
    private SharedPreferences mPreference;
    /**
     * Zero lets the server's message be toasted after dispatch; any other value suppresses it.
     */
    private int noShowToast = 0;
    /**
     * When this is "update", code 4 also calls success(result, item) before the session is
     * cleared.
     */
    private String intentFlag = "";

    //原始构造
    public HttpSubscriber(RxBasePresenter presenter, boolean isdialog) {
        if (isdialog) {
            mLoadDialog = presenter.mLoadDialog;
        }
        if (presenter.mView instanceof Fragment) {
            mContext = ((Fragment) presenter.mView).getActivity();
        } else if (presenter.mView instanceof Activity) {
            mContext = (Context) (presenter.mView);
        }
        // When offline, only the toast runs: the dialog is not shown and mPreference stays null.
        if (!NetUtils.isNetConnected()) {
            ToastUtil.show("网络连接失败，请检查您的网络！");
        } else {
            if (isdialog) {
                mLoadDialog.show();
            }
            if (mContext != null) {
                mPreference = mContext.getSharedPreferences("sp", Context.MODE_PRIVATE);
            }

        }
    }

    /**
     * No presenter means no context, dialog or preferences, so code 4 skips local logout and
     * tokenDisable does nothing.
     */
    public HttpSubscriber(Type clazz) {
        this.clazz = clazz;
    }

    //显示加载框
    public HttpSubscriber(RxBasePresenter presenter, Type clazz) {
        this(presenter, true);
        this.clazz = clazz;
    }

    //显示加载框，根据noshow判断是否显示提示文字
    public HttpSubscriber(RxBasePresenter presenter, Type clazz, int noshow) {
        this(presenter, true);
        this.clazz = clazz;
        this.noShowToast = noshow;
    }

    //显示加载框，根据noshow判断是否显示提示文字，intentFlag为update时token失效也回调success
    public HttpSubscriber(RxBasePresenter presenter, Type clazz, int noshow, String intentFlag) {
        this(presenter, true);
        this.clazz = clazz;
        this.noShowToast = noshow;
        this.intentFlag = intentFlag;
    }

    //不显示加载框
    public HttpSubscriber(RxBasePresenter presenter, Type clazz, boolean iscanload) {
        // Passing false keeps the dialog hidden for the whole request.
        this(presenter, false);
        this.clazz = clazz;
    }

    public HttpSubscriber(RxBasePresenter presenter, Type clazz, boolean iscanload, int noshow) {
        this(presenter, false);
        this.clazz = clazz;
        this.noShowToast = noshow;
    }

    @Override
    public void onNext(String o) {
        String content = "";
        content = o;
        content = EncDecUtil.dec("YOUR_ENC_KEY", content);
        // Each step below must pass before any hook runs: non-empty plaintext, a parsed envelope,
        // and non-empty Sign and SignData.
        if(!TextUtils.isEmpty(content)) {
            RSAResult mRSAResuslt = JsonUtil.fromJson(content, RSAResult.class);
            if (mRSAResuslt != null) {
                if (!TextUtils.isEmpty(mRSAResuslt.Sign) && !TextUtils.isEmpty(mRSAResuslt.SignData)) {
                    String sign=mRSAResuslt.Sign;
                    String signdata=mRSAResuslt.SignData;
                    // SignData is verified as the exact string received and then parsed, so the
                    // checked text and the parsed text are the same.
                    if(RSASignature.doCheck(signdata, sign, ApiUrl.SERVER_RSA_PUBLIC_KEY)) {
                        Result<T> mResult = (Result<T>) JsonUtil.fromJson(mRSAResuslt.SignData, clazz);
                        if (mResult != null) {
                            // Code 1 calls the three success hooks in order: plain, with wrapper,
                            // with paging. Code 2 runs no hook. Code 4 clears the session. Any
                            // other code calls fail() then bfail().
                            switch (mResult.ResultCode) {
                                case 1:
                                    success(mResult.Item);
                                    success(mResult, mResult.Item);
                                    successWithPage(mResult.Item, mResult.PageCount, mResult.Count);
                                    break;
                                case 2:
                                    break;
                                case 4:
                                    if ("update".equals(intentFlag)) {
                                        success(mResult, mResult.Item);
                                    }
                                    // Clears the in-memory session fields, the stored user info
                                    // and the "sp" keys, resetting count to 0 and switch to false.
                                    if (mContext != null) {
                                        MyApplication.logout();
                                        SharePrefUtil.clearUserInfo(mContext);
                                        MyApplication.username = "";
                                        MyApplication.token = "";
                                        MyApplication.realname = "";
                                        MyApplication.avatar = "";
                                        MyApplication.password = "";
                                        MyApplication.invitecode = "";

                                        SharedPreferences.Editor Editor = mPreference.edit();
                                        Editor.putString("token", "");
                                        Editor.putString("avatar", "");
                                        Editor.putString("phone", "");
                                        Editor.putString("realName", "");
                                        Editor.putString("Gesture", "");
                                        Editor.putString("invitecode", "");
                                        Editor.putInt("count", 0);
                                        Editor.putBoolean("switch", false);
                                        Editor.apply();
                                    }
                                    // Runs even without a context, because tokenDisable does its
                                    // own null check.
                                    tokenDisable();
                                    break;
                                default:
                                    fail();
                                    bfail(mResult);
                            }
                            // Runs after every handled code, 4 and the default included, so a
                            // server message can show alongside a redirect or a failure.
                            if (!TextUtils.isEmpty(mResult.Message.getsContent()) && noShowToast == 0) {
                                    ToastUtil.show(mResult.Message.getsContent());
                            }
                        }
                    }
                } else {
                    fail();
                }
            } else {
                fail();
            }
        }else{
            fail();
        }
    }
    public void fail(){}
    /**
     * Opens LoginActivity only if AppManager has none registered, which avoids stacking login
     * screens. The current Activity is then finished unless it is the MainActivity instance.
     */
    public void tokenDisable() {
        if (mContext != null && AppManager.getAppManager().getActivity(LoginActivity.class) == null) {

            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            if (mContext instanceof Activity && mContext != AppManager.getAppManager().getActivity(MainActivity.class))
                ((Activity) mContext).finish();
        }
    }

    /**
     * Receives the full wrapper for any unhandled ResultCode, after fail().
     */
    public void bfail(Result<T> mResult) {
    }

    public abstract void success(T result);

    public void success(Result<T> result, T result1) {
    }

    public void successWithPage(T result, int pageCount, int count) {
    }

    /**
     * Errors that arrive while the network is down only dismiss the dialog and log. fail() is
     * reached only through handleError or the catch block.
     */
    @Override
    public void onError(Throwable e) {
        try {
            if (mLoadDialog != null) {
                mLoadDialog.dismiss();
            }
            Log.e("H2", e.getMessage());
            if (NetUtils.isNetConnected()) {
                handleError(e);
            }

        } catch (Exception e1) {
            fail();
        }
    }

    /**
     * Every branch ends in fail(); only a timeout also shows a toast. SocketTimeoutException is
     * tested before IOException because it is a subclass and would otherwise be caught there.
     */
    private void handleError(Throwable e) {
        try {
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;

                httpException.code();
                fail();
            } else if (e instanceof SocketTimeoutException) {
                ToastUtil.show("连接超时");
                fail();
            } else if (e instanceof IOException) {
                fail();
            } else {
                // Clearing the field means the catch-all case cannot dismiss the dialog a second
                // time later.
                if (mLoadDialog != null)
                    mLoadDialog.dismiss();
                mLoadDialog = null;
                fail();
            }
        } catch (Exception e1) {
            fail();
        }
    }

    /**
     * onNext never dismisses the dialog, so it stays up until this terminal event or onError.
     */
    @Override
    public void onCompleted() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();

        }
        Log.i("网络访问结束","onCompleted");
    }
}
