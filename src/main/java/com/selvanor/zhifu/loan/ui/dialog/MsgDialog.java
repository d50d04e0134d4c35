/*
 * Builds a two-button message dialog in its constructor. The title row shows only for a non-empty
 * title, the message is set as given, and each button calls its listener only when one was
 * supplied. Neither button dismisses the dialog itself, so a listener that should close it must
 * call dismiss. The window width is set last, after the content view is attached.
 */
package com.selvanor.zhifu.loan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;

/**
 * @ClassName: MsgDialog 标题、内容加确定/取消两个按钮的提示框
 * Uses the widget_custom_dialog layout of CustomDialog; the close image is hidden.
 */
public class MsgDialog extends Dialog {

    public MsgDialog(Context context, String title, String msg, final SubmitListener submitListener,
                     final CanclListener canclListener) {
        super(context, R.style.edit_AlertDialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_custom_dialog, null);
        setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_delete_title);
        TextView tvDetail = (TextView) view.findViewById(R.id.delete_detail);
        Button btnConfirm = (Button) view.findViewById(R.id.delete_confirm);
        Button btnCancel = (Button) view.findViewById(R.id.delete_cancel);
        view.findViewById(R.id.img_confirm).setVisibility(View.GONE);
        view.findViewById(R.id.view_dialog_line).setVisibility(View.VISIBLE);

        // TextUtils.isEmpty treats null and "" alike, so both hide the title row.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // No check is made on msg; TextView shows a null text as empty.
        tvDetail.setText(msg);
        btnConfirm.setText("确定");
        btnCancel.setText("取消");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button does nothing and the dialog stays open.
                if (submitListener != null) {
                    submitListener.onClick();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canclListener != null) {
                    canclListener.onClick();
                }
            }
        });

        // 80% of the screen width, as CustomDialog.
        Window dialogWindow = getWindow();
        // Dialog creates its window in the constructor, so getWindow is not null here.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide screen gives 864; the int cast drops any fraction.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 确定
     */
    public interface SubmitListener {
        void onClick();
    }

    /**
     * 取消
     */
    public interface CanclListener {
        void onClick();
    }
}
