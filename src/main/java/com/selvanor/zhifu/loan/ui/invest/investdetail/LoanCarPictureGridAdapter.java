/*
 * Fills a grid of captioned car photos. Each cell loads the photo's small image with Picasso,
 * scales it to a fixed fraction of the screen width, and crops it to a fixed height around its
 * vertical center once loaded. Tapping a photo opens FullScDlgForBroswer over the whole list at
 * that position, using the FragmentManager given to the constructor. Cells without a small image
 * show the app_small placeholder.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.CarInfoPhoto;
import com.selvanor.zhifu.loan.utils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class LoanCarPictureGridAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<CarInfoPhoto> arrays;
    private FragmentManager fm;
    private FinalBitmap mFinalBitmap;

    public LoanCarPictureGridAdapter(Context context, List<CarInfoPhoto> arrays, FragmentManager fm) {
        this.context = context;
        this.arrays = arrays;
        this.fm = fm;
        mFinalBitmap = FinalBitmap.create(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrays.size();
    }

    @Override
    public Object getItem(int position) {
        return arrays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.picture_item, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(viewHolder);
        }

        final CarInfoPhoto info = arrays.get(position);
        viewHolder.name.setText(info.code_name);
        if (!TextUtils.isEmpty(info.smallpath)) {
            // Two sevenths of the screen width, with the height at 0.76 of that. On a
            // 1080-pixel-wide screen, 1080/7*2 = 308.57 gives 308, and 308*0.76 = 234.08 gives
            // 234.
            final int width = (int)(ScreenUtils.getScreenWidth(context)/7.0f*2.0f);
            final    int height = (int)(width*0.76f);


            final ViewHolder holder = viewHolder;
            // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha. resize with a height
            // of 0 scales to the target width and keeps the aspect ratio. Calling into again on a
            // recycled ImageView cancels its earlier Picasso request.
            Picasso.with(context)
                    .load(info.smallpath)
                    .config(Bitmap.Config.RGB_565)
                    .resize(width, 0)
                    .into(viewHolder.img, new Callback() {
                        @Override
                        public void onSuccess() {

                            BitmapDrawable bitmapDrawable = (BitmapDrawable) holder.img.getDrawable();
                            if (bitmapDrawable != null) {
                                int w = bitmapDrawable.getBitmap().getWidth();
                                int h = bitmapDrawable.getBitmap().getHeight();


                                // Only images taller than the target height are cropped, keeping
                                // the middle band. For h = 400 and height 234, y = 83, so rows 83
                                // to 316 are kept. Shorter images stay as loaded.
                                if (h > height) {
                                    int y = (int) ((h - height) / 2.0f);
                                    //x,y 开始的位置
                                    Bitmap bitmap = Bitmap.createBitmap(bitmapDrawable.getBitmap(), 0, y, w, height);
                                    holder.img.setImageBitmap(bitmap);
                                }
                            }
                        }

                        @Override
                        public void onError() {
                            // On a load failure the placeholder replaces whatever the cell was
                            // showing.
                            holder.img.setImageResource(R.drawable.app_small);
                        }
                    });
            // The position is read from the tag at click time, so a recycled cell opens the item
            // it currently shows, not the one it was created for.
            viewHolder.img.setTag(position);
            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullScDlgForBroswer.newInstance(context, arrays,(Integer)v.getTag())
                            .show(fm, FullScDlgForBroswer.TAG_NAME);
                }
            });

        } else {
            viewHolder.img.setImageResource(R.drawable.app_small);
        }

        return convertView;
    }


    static class ViewHolder {
        TextView name;
        ImageView img;
    }
}
