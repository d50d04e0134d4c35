package com.selvanor.zhifu.loan.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;

/**
 * 退出提示框：确定则关闭界面退出应用，取消则关闭提示框。
 */
public class ExitDialog {
    private Activity activity;
    private Dialog dialog;

    public ExitDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is built on the first call and kept. Later calls only show it again, so the texts
     * and listeners are set once.
     */
    public void showDilog() {
        if (dialog == null) {
            View layout = LayoutInflater.from(activity).inflate(R.layout.exit_dialog, null);
            dialog = new AlertDialog.Builder(activity).create();
            // show() has to come first: AlertDialog installs its own content when it is first
            // shown, which would replace a layout set earlier.
            dialog.show();
            dialog.getWindow().setContentView(layout);
            TextView titleTv = (TextView) layout.findViewById(R.id.exit_dialog);
            titleTv.setText("提示");
            TextView messageTv = (TextView) layout.findViewById(R.id.dialog_message);
            messageTv.setText("确定要退出吗？");
            Button btnOK = (Button) layout.findViewById(R.id.btn_exit_dialog_sure);
            btnOK.setText("确定");
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss before finishing so the dialog window does not outlive the activity.
                    dialog.dismiss();
                    activity.finish();
                }
            });
            Button btnCancel = (Button) layout.findViewById(R.id.btn_exit_dialog_cancel);
            btnCancel.setText("取消");
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.show();
        }
    }
}
