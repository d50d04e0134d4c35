/*
 * Shows a remote image, whose address comes from the "url" extra, as a full-screen preview that
 * fits the image centred. The address is first converted by StringUtils.utf8Togb2312, and Picasso
 * loads it in the background, so the image appears after initData returns.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;
import com.selvanor.zhifu.loan.utils.StringUtils;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoView;

public class LookImageActivity_ extends BaseSimpleActivity{

    @BindView(R.id.main_header_tv_text)
    TextView tvTitle;
    @BindView(R.id.photoview)
    PhotoView photoView;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_look_image);
    }
    @OnClick(R.id.main_header_iv_back)
   void  back(){
        finish();
    }
    @Override
    protected void initData() {
        tvTitle.setText("预览");
        String url = getIntent().getStringExtra("url");
        photoView.setAdjustViewBounds(true);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, so a 1000x1000 image takes
        // about 2 MB rather than 4 MB and has no transparency.
        Picasso.with(mContext).load(StringUtils.utf8Togb2312(url)).config(Bitmap.Config.RGB_565).into(photoView);
    }

}
