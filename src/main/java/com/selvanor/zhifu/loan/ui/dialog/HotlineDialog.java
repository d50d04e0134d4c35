/*
 * Dialog for a call prompt that loads its whole layout once in the constructor. Callers then
 * customize it through getters that expose the inner views. The content view is installed through
 * super.setContentView, and both public setContentView overrides are empty, so later calls to them
 * do not replace the layout. setOnPositiveListener and setOnNegativeListener set the two button
 * labels and attach caller listeners to their row containers. Nothing here dismisses the dialog.
 */
package com.selvanor.zhifu.loan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;

/**
 * @ClassName: HotlineDialog 电话弹窗
 */
public class HotlineDialog extends Dialog {

    private TextView tv_content,title,tv_close,tv_call;
    private LinearLayout ll_close,ll_call,ll_customdialog;
    private View mView;
    View ivTip;
    ImageView ivOK,ivDelet,ivNow,ivContinue;
    RelativeLayout rlChoujiang,rlBack,rlTip;
    private Display display;
    TextView tvOff,tvTip;
    /**
     * Field initializers run right after the Dialog constructor and before this constructor's
     * body, so the window and its attributes are ready when setCustomDialog() uses them.
     */
    public Window w = this.getWindow();
    public WindowManager.LayoutParams lp = w.getAttributes();
    public WindowManager windowManager;
    public HotlineDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.display = windowManager.getDefaultDisplay();
        setCustomDialog();
    }

    /**
     * 初始化布局
     */
    private void setCustomDialog() {
        // Views are looked up on the inflated tree itself, because it is attached to the dialog
        // only by the super.setContentView call at the end.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hotline, null);
        ll_customdialog = (LinearLayout) mView.findViewById(R.id.ll_customdialog);
        ll_close = (LinearLayout) mView.findViewById(R.id.ll_close);
        ll_call = (LinearLayout) mView.findViewById(R.id.ll_call);
        title = (TextView) mView.findViewById(R.id.title);
        tv_content = (TextView) mView.findViewById(R.id.tv_content);
        tv_close = (TextView) mView.findViewById(R.id.tv_close);
        tv_call = (TextView) mView.findViewById(R.id.tv_call);
        ivOK = (ImageView)mView.findViewById(R.id.iv_ok);
        ivDelet = (ImageView)mView.findViewById(R.id.iv_delet);
        ivTip = mView.findViewById(R.id.view_tip);
        rlChoujiang =(RelativeLayout) mView.findViewById(R.id.rl_choujiang);
        ivNow =(ImageView) mView.findViewById(R.id.iv_now);
        ivContinue =(ImageView) mView.findViewById(R.id.iv_continue);
        rlBack =(RelativeLayout) mView.findViewById(R.id.rl_back);
        tvOff =(TextView)mView.findViewById(R.id.tv_off);
        tvTip =(TextView)mView.findViewById(R.id.tv_tv_tip);
        rlTip =(RelativeLayout)mView.findViewById(R.id.rl_tip);
        // Centers the dialog on screen before the content is set.
        w.setGravity(Gravity.CENTER);
        w.setAttributes(lp);
        // Calls the Dialog implementation directly, since this class's own setContentView
        // overrides do nothing.
        super.setContentView(mView);
    }

    public TextView getTeView(){
        return tv_content;
    }

    public TextView getTextView(){
        return title;
    }

    public ImageView getImageViewok(){
        return ivOK;
    }

    public ImageView getImageViewdelet(){
        return ivDelet;
    }

    public LinearLayout getclose(){
        return ll_close;
    }

    public LinearLayout getCall(){
        return ll_call;
    }

    public View gettip(){
        return ivTip;
    }

    public RelativeLayout getChoujiang(){
        return rlChoujiang;
    }

    public ImageView getivNow(){
        return ivNow;
    }

    public ImageView getivContinue(){
        return ivContinue;
    }

    public LinearLayout getDilog(){
        return ll_customdialog;
    }

    public RelativeLayout getBack(){
        return rlBack;
    }

    public TextView getOff(){
        return tvOff;
    }
    public TextView getTip(){
        return tvTip;
    }
    public RelativeLayout getRltip(){
        return rlTip;
    }
    /**
     * Empty, so content cannot be replaced by layout id after construction.
     */
    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view) {
    }

    /**
     * 积极选项的点击事件
     *
     * @param text     要显示的文本
     * @param listener 点击事件的监听
     */
    public void setOnPositiveListener(String text, View.OnClickListener listener) {
        // The label goes on tv_call but the listener goes on its ll_call container, so the whole
        // row reacts to taps.
        tv_call.setText(text);
        ll_call.setOnClickListener(listener);
    }

    /**
     * 消极选项的点击事件
     *
     * @param text     要显示的文本
     * @param listener 点击事件的监听
     */
    public void setOnNegativeListener(String text, View.OnClickListener listener) {
        // Mirrors setOnPositiveListener for the close row: text on tv_close, listener on ll_close.
        tv_close.setText(text);
        ll_close.setOnClickListener(listener);
    }
}
