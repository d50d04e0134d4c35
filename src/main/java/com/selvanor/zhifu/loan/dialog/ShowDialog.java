/*
 * Builds a dialog with an icon, a title, a message and a yes/no button row, each section set to
 * 80% of the screen width. The constructors chain down to the five-argument one, which measures
 * the display and then calls init to inflate the layout, look up the views and fill them. The
 * setters change that content after construction and return the same dialog, so calls can be
 * chained before show or toggle. Button presses reach the caller only after setListener, which
 * routes them through onClick to the Listener's yes or no.
 */
package com.selvanor.zhifu.loan.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;

/**
 * 自定义dialog的回调的dialog
 */
public class ShowDialog extends Dialog implements View.OnClickListener {

    /**
     * 显示的宽度的像素点
     */
    private int mWidth = 0;

    /**
     * 确认按钮，通常显示为是
     */
    private Button mYes;
    /**
     * 取消按钮，通常显示为否
     */
    private Button mNo;

    /**
     * 标题
     */
    private TextView mTitle;

    /**
     * 提示
     */
    private TextView mMsg;

    /**
     * 标题栏的图标
     */
    private ImageView mIcon;

    /**
     * 按钮所在布局
     */
    private LinearLayout mButtonLayout;

    /**
     * dialog内部按钮的点击的监听
     */
    private Listener mListener;

    /**
     * Passes a null icon and empty texts, which init skips, so the layout's own icon and texts
     * stay in place.
     */
    public ShowDialog(Context context) {
        this(context, null, "", "");
    }

    public ShowDialog(Context context, Bitmap icon, String title, String msg) {
        this(context, R.style.BaseDialogTheme, icon, title, msg);
    }

    /**
     * mWidth must be computed before init, because init sizes every section from it; a display
     * 1080 pixels wide gives (int)(1080 * 0.8) = 864.
     */
    public ShowDialog(Context context, int theme, Bitmap icon, String title,
                      String msg) {
        super(context, R.style.BaseDialogTheme);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mWidth = (int) (outMetrics.widthPixels * 0.8F);
        init(context, icon, title, msg);
    }

    /**
     * 初始化
     */
    @SuppressLint({"CutPasteId", "InflateParams"})
    private void init(Context context, Bitmap icon, String title, String msg) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_show, null);
        LinearLayout titleLayout = (LinearLayout) contentView
                .findViewById(R.id.ll_showDialog_title);
        LinearLayout msgLayout = (LinearLayout) contentView
                .findViewById(R.id.ll_showDialog_msg);
        LinearLayout buttonLayout = (LinearLayout) contentView
                .findViewById(R.id.ll_showDialog_button);
        // Each section gets its own params at mWidth by wrap-content, so the three rows share one
        // width while their heights follow their content.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(mWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(mWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(mWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(titleParams);
        msgLayout.setLayoutParams(msgParams);
        buttonLayout.setLayoutParams(buttonParams);

        // Same view as buttonLayout above, kept in a field so setButtonMsg and setListener can
        // make it visible later.
        mButtonLayout = (LinearLayout) contentView.findViewById(R.id.ll_showDialog_button);
        mTitle = (TextView) contentView.findViewById(R.id.txt_showDialog_title);
        mMsg = (TextView) contentView.findViewById(R.id.txt_showDialog_msg);
        mIcon = (ImageView) contentView.findViewById(R.id.img_showDialog_icon);
        mYes = (Button) contentView.findViewById(R.id.btn_showDialog_yes);
        mNo = (Button) contentView.findViewById(R.id.btn_showDialog_no);
        // A null or empty title or message and a null icon are skipped here and in the setters
        // alike, so such a value never clears what is already shown.
        if (!TextUtils.isEmpty(title))
            mTitle.setText(title);
        if (!TextUtils.isEmpty(msg))
            mMsg.setText(msg);
        if (icon != null)
            mIcon.setImageBitmap(icon);
        setContentView(contentView);
    }

    /**
     * 显示或者隐藏
     */
    public void toggle() {
        // Relies on the dialog's own showing state, so a dialog dismissed by back or an outside
        // tap is shown again on the next call.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * 修改图标
     */
    public ShowDialog setIcon(Bitmap icon) {
        if (icon != null)
            mIcon.setImageBitmap(icon);
        return this;
    }

    /**
     * 修改标题
     */
    public ShowDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            mTitle.setText(title);
        return this;
    }

    /**
     * 修改提示
     */
    public ShowDialog setMsg(String msg) {
        if (!TextUtils.isEmpty(msg))
            mMsg.setText(msg);
        return this;
    }

    /**
     * 修改按钮文字
     */
    public ShowDialog setButtonMsg(String yesString, String noString) {
        // Giving button texts also disables dismissal by an outside tap and makes the button row
        // visible; an empty text keeps that button's current label.
        setCanceledOnTouchOutside(false);
        mButtonLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(yesString))
            mYes.setText(yesString);
        if (!TextUtils.isEmpty(noString))
            mNo.setText(noString);
        return this;
    }

    /**
     * 设置监听，显示按钮
     */
    public ShowDialog setListener(Listener listener) {
        // Both buttons report to this dialog's onClick, and nothing here dismisses the dialog on a
        // press, so closing it is up to the listener; calling this again replaces the previous
        // listener.
        setCanceledOnTouchOutside(false);
        mButtonLayout.setVisibility(View.VISIBLE);
        this.mListener = listener;
        mYes.setOnClickListener(this);
        mNo.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Covers setListener(null), which still wires the buttons but leaves no one to notify.
        if (mListener == null)
            return;
        switch (v.getId()) {
            case R.id.btn_showDialog_no:
                mListener.no();
                break;
            case R.id.btn_showDialog_yes:
                mListener.yes();
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the two buttons: yes runs for btn_showDialog_yes and no for btn_showDialog_no,
     * on the press that reached onClick.
     */
    public interface Listener {
        void yes();

        void no();
    }
}
