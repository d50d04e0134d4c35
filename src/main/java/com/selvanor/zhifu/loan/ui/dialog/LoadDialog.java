package com.selvanor.zhifu.loan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.selvanor.zhifu.loan.R;

/**
 * @ClassName: LoadDialog 网络请求时的加载框
 */
public class LoadDialog extends Dialog {

    /**
     * Only outside taps are turned off, so the back key can still cancel it, because a Dialog is
     * cancelable by default.
     */
    public LoadDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(new ProgressBar(context));
        // Outside taps do not close it; the request's subscriber dismisses it when it ends.
        setCanceledOnTouchOutside(false);
    }
}
