/*
 * Confirmation dialog whose title, message, button labels and close-icon visibility are fixed at
 * construction and applied to a layout when the dialog is created. init() picks one of two layouts
 * by message length and shows a second button and a divider only when a cancel label is given. It
 * also sizes the window to 80% of screen width. Taps go through one inner listener class to a
 * ClickListenerInterface the caller registers. The dialog never dismisses itself, so those
 * callbacks must do it.
 */
package com.selvanor.zhifu.loan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;

/**
 * @ClassName: CustomDialog
 */
public class CustomDialog extends Dialog{

        private View view;
        private Context context;
        private String title,confirmButtonText,cacelButtonText,detail;
        /**
         * Every constructor overwrites this default. Only the value 1 shows the close icon; any
         * other value hides it.
         */
        private int cancelFlag = 1;

        /**
         * Without a cancel label or title, both stay null, which init() treats as empty: a single
         * confirm button and no title row.
         */
        public CustomDialog(Context context,String confirmButtonText,String detail,int imgCancelFlag) {
            super(context, R.style.edit_AlertDialog_style);
            this.context = context;
            this.cancelFlag = imgCancelFlag;
            this.confirmButtonText = confirmButtonText;
            this.detail = detail;
        }

        public CustomDialog(Context  context,String confirmButtonText,String detail,int imgCancelFlag,String title) {
            super(context, R.style.edit_AlertDialog_style);
            this.context = context;
            this.cancelFlag = imgCancelFlag;
            this.title = title;
            this.confirmButtonText = confirmButtonText;
            this.detail = detail;
        }

        public CustomDialog(Context context,String confirmButtonText,String cacelButtonText,String detail,int imgCancelFlag) {
            super(context, R.style.edit_AlertDialog_style);
            this.context = context;
            this.cacelButtonText = cacelButtonText;
            this.cancelFlag = imgCancelFlag;
            this.confirmButtonText = confirmButtonText;
            this.detail = detail;
        }
        public CustomDialog(Context context,String title,String confirmButtonText,String cacelButtonText,
                            String detail,int imgCancelFlag) {
            super(context, R.style.edit_AlertDialog_style);
            this.context = context;
            this.cancelFlag = imgCancelFlag;
            this.title = title;
            this.confirmButtonText = confirmButtonText;
            this.cacelButtonText = cacelButtonText;
            this.detail = detail;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            init();
        }

        /**
         * Runs from onCreate, so the views exist only once the dialog is first shown. detail must
         * be non-null because its length is read directly.
         */
        public void init(){
            LayoutInflater inflater = LayoutInflater.from(context);
            // Messages over 55 characters get widget_custom_dialog_s. For example, a 60-character
            // message takes this branch, while 55 or fewer use widget_custom_dialog.
            if(detail.length()>55){
                view = inflater.inflate(R.layout.widget_custom_dialog_s, null);
            }else{
                view = inflater.inflate(R.layout.widget_custom_dialog, null);
            }
            setContentView(view);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_delete_title);
            TextView tvdetail = (TextView) view.findViewById(R.id.delete_detail);
            Button tvConfirm = (Button) view.findViewById(R.id.delete_confirm);
            Button tvCancel = (Button) view.findViewById(R.id.delete_cancel);
            ImageView imgCancel = (ImageView) view.findViewById(R.id.img_confirm);
            View dialogLine = (View) view.findViewById(R.id.view_dialog_line);
            if(cancelFlag ==1){
                imgCancel.setVisibility(View.VISIBLE);
            }else{
                imgCancel.setVisibility(View.GONE);
            }
            // A non-empty cancel label switches to the two-button form with the divider line.
            // Otherwise the cancel button and divider are hidden and only confirm shows.
            if(!TextUtils.isEmpty(cacelButtonText)){
                tvConfirm.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                dialogLine.setVisibility(View.VISIBLE);
                tvdetail.setVisibility(View.VISIBLE);
                tvdetail.setText(detail);
                tvConfirm.setText(confirmButtonText);
                tvCancel.setText(cacelButtonText);
            }else{
                tvConfirm.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvdetail.setVisibility(View.VISIBLE);
                dialogLine.setVisibility(View.GONE);
                tvdetail.setText(detail);
                tvConfirm.setText(confirmButtonText);
            }

            if(!TextUtils.isEmpty(title)){
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }else {
                tvTitle.setVisibility(View.GONE);
            }

            // These are separate listener instances, but each one dispatches on the tapped view's
            // id, so one class serves all three targets.
            tvConfirm.setOnClickListener(new clickListener());
            tvCancel.setOnClickListener(new clickListener());
            imgCancel.setOnClickListener(new clickListener());

            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            // Width is 80% of the display width in pixels, truncated; for example, 1080 px gives
            // 864 px. Height keeps whatever the window attributes already hold.
            lp.width = (int) (d.widthPixels * 0.8);
            // Back presses and taps outside cannot close the dialog, so dismissal depends on the
            // button callbacks.
            setCancelable(false);
            dialogWindow.setAttributes(lp);
        }

        /**
         * Can be called before or after show(), because the listener reads this field at tap time.
         */
        public void setClicklistener(ClickListenerInterface clickListenerInterface) {
            this.clickListenerInterface = clickListenerInterface;
        }

        private class clickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // Taps are ignored while no interface is set. The close icon and the cancel button
                // both map to doCancel.
                if(clickListenerInterface != null){
                    int id = v.getId();
                    switch (id) {
                        case R.id.img_confirm:
                            clickListenerInterface.doCancel();
                            break;
                        case R.id.delete_confirm:
                            clickListenerInterface.doConfirm();
                            break;
                        case R.id.delete_cancel:
                            clickListenerInterface.doCancel();
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        private ClickListenerInterface clickListenerInterface;

        public interface ClickListenerInterface {
            void doConfirm();
            void doCancel();
        }

}
