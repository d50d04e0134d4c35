/*
 * Binds investment-record rows to a ListView. Each row shows the investor name, amount and time,
 * plus a source icon chosen by the record's type and a level badge chosen by its integral. Rows
 * are recycled through a ViewHolder stored as the view's tag, so every bind first clears the icon
 * container and the badge drawable before adding new ones. setLevel and addTubiao turn an amount
 * into a row of gold or silver icons inside a given layout.
 */
package com.selvanor.zhifu.loan.ui.invest.investdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.LoanRecord;

import java.util.List;

/**
 * @describe 散标详情记录Adapter
 */
public class InvestDetailRecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter reads the caller's list directly, so getCount and getView always reflect its
     * current contents.
     */
    private List<LoanRecord> lists;

    public InvestDetailRecordAdapter(Context context, List<LoanRecord> lists) {
        this.context = context;
        this.lists = lists;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to a record when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the item root's layout_ attributes are not
            // applied against the ListView.
            convertView = inflater.inflate(R.layout.item_item_invest_detail_record, null);
            viewHolder.renView = convertView.findViewById(R.id.item_item_invest_record_ren);
            viewHolder.imgBorder = convertView.findViewById(R.id.item_item_invest_record_level);
            viewHolder.jineView = convertView.findViewById(R.id.item_item_invest_record_jine);
            viewHolder.timeView = convertView.findViewById(R.id.item_item_invest_record_time);
            viewHolder.sourceView = convertView.findViewById(R.id.item_item_invest_record_source);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view still carries the previous row's holder, children and drawables,
            // hence the resets below.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LoanRecord info = lists.get(position);
        viewHolder.renView.setText(info.username);
        viewHolder.jineView.setText(info.money);
        viewHolder.timeView.setText(info.timeadd);

        // Without this, a reused row would keep the previous row's source icon and gain another
        // one beside it.
        viewHolder.sourceView.removeAllViews();
        viewHolder.imgBorder.setText(info.integralMsg);
        // Clearing the drawable here means a row whose integral is zero or negative shows no badge
        // inherited from an earlier row.
        viewHolder.imgBorder.setCompoundDrawables(null, null, null, null);
        // Type 1 shows com_log, and types 3, 4 and 5 all show mob_log, both at the image's natural
        // size. Type 2 alone gets a fixed 45 by 45 box. Any other type leaves the container empty.
        if (1 == info.type) {
            ImageView imageView = new ImageView(context);
            imageView.setPadding(0, 0, 0, 0);
            imageView.setImageResource(R.drawable.com_log);
            viewHolder.sourceView.addView(imageView);
        } else if (2 == info.type) {
            ImageView imageView = new ImageView(context);
            // LayoutParams take raw pixels, so this icon's physical size changes with screen
            // density.
            LinearLayout.LayoutParams lp =  new LinearLayout.LayoutParams(45, 45);
            imageView.setLayoutParams(lp);

            imageView.setPadding(0, 0, 0, 0);
            imageView.setImageResource(R.drawable.auto_log);
            viewHolder.sourceView.addView(imageView);
        } else if (3 == info.type || 4 == info.type || info.type == 5) {
            ImageView imageView = new ImageView(context);
            imageView.setPadding(0, 0, 0, 0);
            imageView.setImageResource(R.drawable.mob_log);
            viewHolder.sourceView.addView(imageView);
        }

        if (info != null && info.integral > 0) {
            Drawable leftDrawable;
            // Integral values 1 to 7 each pick one badge drawable, drawn to the left of the
            // integralMsg text.
            switch (info.integral) {
                case 1:
                    //普通会员
                    leftDrawable = context.getResources().getDrawable(R.drawable.icon_putong_record);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so each
                    // case sets them to the drawable's minimum width and height.
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    viewHolder.imgBorder.setCompoundDrawables(leftDrawable, null, null, null);
                    break;
                case 2:
                    //白银会员
                    leftDrawable = context.getResources().getDrawable(R.drawable.icon_baiying_record);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    viewHolder.imgBorder.setCompoundDrawables(leftDrawable, null, null, null);
                    break;
                case 3:
                    //黄金会员
                    leftDrawable = context.getResources().getDrawable(R.drawable.icon_huangjin_record);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    viewHolder.imgBorder.setCompoundDrawables(leftDrawable, null, null, null);
                    break;
                case 4:
                    //白金会员
                    leftDrawable = context.getResources().getDrawable(R.drawable.icon_baijin_record);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    viewHolder.imgBorder.setCompoundDrawables(leftDrawable, null, null, null);
                    break;
                case 5:
                    //黑金会员
                    leftDrawable = context.getResources().getDrawable(R.drawable.icon_heijing_record);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    viewHolder.imgBorder.setCompoundDrawables(leftDrawable, null, null, null);
                    break;
                case 6:
                    //钻石会员
                    leftDrawable = context.getResources().getDrawable(R.drawable.icon_zuanshi_record);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    viewHolder.imgBorder.setCompoundDrawables(leftDrawable, null, null, null);
                    break;
                case 7:
                    //金钻会员
                    leftDrawable = context.getResources().getDrawable(R.drawable.icon_jinzuan_record);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    viewHolder.imgBorder.setCompoundDrawables(leftDrawable, null, null, null);
                    break;
                // When integral is out of range the row shows no badge, as it was cleared above.
                default:
                    break;
            }
        }
        return convertView;
    }

    static class ViewHolder {
        /**
         * imgBorder is a TextView that carries integralMsg as its text and the level badge as its
         * left drawable.
         */
        TextView renView,imgBorder, jineView, timeView;
        LinearLayout sourceView;
    }


    /**
     * Splits num at 10000. Above it the icons are gold, and each further 10000 adds one, capped at
     * five: 25000 gives 2 and 60000 gives 5. At or below it the icons are silver, in 2000 steps
     * with a minimum of one: 5000 gives 3, 10000 gives 5, and 0 or a negative value gives 1.
     */
    private void setLevel(int num, LinearLayout liLayout) {
        int temp = 0;
        Boolean flag = false;
        if (num > 10000) {
            flag = true;
            if (num > 50000) {
                temp = 5;
            } else if (num > 40000) {
                temp = 4;
            } else if (num > 30000) {
                temp = 3;
            } else if (num > 20000) {
                temp = 2;
            } else if (num > 10000) {
                temp = 1;
            }
        } else {
            if (num > 8000) {
                temp = 5;
            } else if (num > 6000) {
                temp = 4;
            } else if (num > 4000) {
                temp = 3;
            } else if (num > 2000) {
                temp = 2;
            } else {
                temp = 1;
            }
        }
        addTubiao(flag, temp, liLayout);
    }

    /**
     * Appends temp icons to liLayout without clearing it first, so repeated calls on the same
     * layout keep adding icons.
     */
    private void addTubiao(Boolean flag, int temp, LinearLayout liLayout) {
        // Zero width with weight 1 makes the icons share the layout's width equally. The same
        // params object is passed for every icon.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        lp.gravity = Gravity.CENTER;
        if (flag) {
            for (int i = 0; i < temp; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setPadding(0, 0, 0, 0);
                imageView.setImageResource(R.drawable.tou_zi_jinse);
                liLayout.addView(imageView, lp);
            }
        } else {
            for (int i = 0; i < temp; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setPadding(0, 0, 0, 0);
                imageView.setImageResource(R.drawable.tou_zi_yinse);
                liLayout.addView(imageView, lp);
            }
        }
    }
}
