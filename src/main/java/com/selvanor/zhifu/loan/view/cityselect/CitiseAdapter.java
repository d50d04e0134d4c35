/*
 * Shows a list of City beans as rows of a layout chosen by the caller, with each city's name in
 * the row's tv_city view. The list is kept by reference, so the count and the rows follow whatever
 * the caller puts into it. Rows are reused through a ViewHolder stored in the row view's tag.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.City;

import java.util.List;

/**
 * 城市列表适配器；与调用者共用同一个list，修改后由调用者 notifyDataSetChanged
 */
public class CitiseAdapter extends BaseAdapter {
    private List<City> mList;
    private LayoutInflater mInflater;
    /**
     * Layout inflated for each row. It must contain a TextView with id tv_city, because getView
     * writes the name into that view.
     */
    private int mLayoutId;

    public CitiseAdapter(Context context, List<City> list, int layoutId) {
        this.mList = list;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and looked up; a recycled convertView already carries the
        // holder that was set as its tag below.
        if (convertView == null) {
            convertView = mInflater.inflate(mLayoutId, parent, false);
            holder = new ViewHolder();
            holder.tvCity = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCity.setText(mList.get(position).getsCityName());
        return convertView;
    }

    static class ViewHolder {
        TextView tvCity;
    }
}
