/*
 * Shows a local image file, whose path comes from the "urlFile" extra, as a full-screen preview
 * that fits the image centred and allows zooming. The file is read through a stream and decoded
 * into a bitmap; if opening or decoding throws inside the try, the trace is printed and the
 * preview stays blank.
 */
package com.selvanor.zhifu.loan.ui.account.bankcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.base.BaseSimpleActivity;

import java.io.File;
import java.io.FileInputStream;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class LookImageActivity extends BaseSimpleActivity{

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
        String urlFile = getIntent().getStringExtra("urlFile");
        photoView.setAdjustViewBounds(true);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        File file = new File(urlFile);
        try {
            FileInputStream inStream = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(inStream);
            // The attacher adds pinch and double-tap zoom to the view before the bitmap is set.
            new PhotoViewAttacher(photoView);
            photoView.setImageBitmap(bitmap);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
