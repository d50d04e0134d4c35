/*
 * Popup window showing one filter's options as a three-column grid of bordered text cells, red for
 * items marked pressed and grey otherwise. The caller's list and click listener are used as given:
 * the popup's own code never changes the pressed flags, and both show methods notify the adapter
 * first, so changes made to the items are drawn the next time the popup opens. Each cell's tag
 * holder is rewritten on every bind, so it always describes the option that a recycled view
 * currently shows.
 */
package com.selvanor.zhifu.loan.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvanor.zhifu.loan.bean.BdzlItem;
import com.selvanor.zhifu.loan.ui.main.holder.InvestViewHolder;

import java.util.List;

/**
 * 投资列表的筛选弹窗：以网格列出一个筛选条件的选项，选中项高亮。
 * Each option view's tag is an InvestViewHolder carrying the filter key, the option's position
 * and name, and the filter box, for the item click listener. The option list is read again each
 * time the popup is shown.
 */
public class SelectFilterPopup extends PopupWindow {
    private static final int COLOR_PRESSED = Color.parseColor("#DF0422");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private Activity activity;
    /**
     * The filter button the options belong to, handed to the listener through each cell's holder.
     */
    private CompoundButton cbButton;
    private String key;
    /**
     * The caller's list, kept by reference, so its changes appear at the next notify.
     */
    private List<BdzlItem> items;
    private FilterAdapter adapter;

    public SelectFilterPopup(Activity activity, CompoundButton cbButton, String key, List<BdzlItem> items,
                             AdapterView.OnItemClickListener itemClickListener) {
        super(activity);
        this.activity = activity;
        this.cbButton = cbButton;
        this.key = key;
        this.items = items;

        // 10 dp converted to pixels, shared by the grid padding and both spacings.
        int padding = dp(10);
        GridView gridView = new GridView(activity);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setBackgroundColor(Color.WHITE);
        adapter = new FilterAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);

        setContentView(gridView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background set, lets the popup take key events
        // and close on touches outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Rebinds every cell before showing, so pressed states changed since the last show are
        // drawn.
        adapter.notifyDataSetChanged();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        adapter.notifyDataSetChanged();
        super.showAtLocation(parent, gravity, x, y);
    }

    private int dp(int dp) {
        // Example: at density 2.0, dp(10) is 20 pixels; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    private class FilterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, since the items have none of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            InvestViewHolder holder;
            // New cells are built in code with a holder as their tag; reused cells get their
            // holder back from the tag.
            if (convertView == null) {
                TextView textView = new TextView(activity);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setPadding(0, dp(8), 0, dp(8));
                holder = new InvestViewHolder();
                holder.setTvName(textView);
                textView.setTag(holder);
                convertView = textView;
            } else {
                holder = (InvestViewHolder) convertView.getTag();
            }
            BdzlItem item = items.get(position);
            // All holder fields are set on every bind, not only on creation, because a reused view
            // may now show another position.
            holder.setKey(key);
            holder.setPosition(position);
            holder.setCbButton(cbButton);
            holder.setName(item.getName());

            // A new background on each bind, with a 2-pixel border and text in the same color,
            // marks the pressed option.
            int color = item.isIspress() ? COLOR_PRESSED : COLOR_NORMAL;
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setStroke(2, color);
            background.setCornerRadius(dp(3));
            holder.getTvName().setBackground(background);
            holder.getTvName().setTextColor(color);
            holder.getTvName().setText(item.getName());
            return convertView;
        }
    }
}
