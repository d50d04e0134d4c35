/*
 * Shows a list of Province beans, one row each, using the fixed item_list_city layout with the
 * province name in tv_city. The list is kept by reference, so rows follow the caller's list after
 * a notify. Rows are reused through a ViewHolder kept in the row's tag.
 */
package com.selvanor.zhifu.loan.view.cityselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.Province;

import java.util.List;

/**
 * 省份列表适配器；与调用者共用同一个list，修改后由调用者 notifyDataSetChanged。
 * 行的点击由 ListView 的 OnItemClickListener 处理，mListener 留给行内选中城市的回调
 */
public class ProvinceAdapter extends BaseAdapter {
    private List<Province> mList;
    private LayoutInflater mInflater;
    private IItemClickListener<Object> mListener;

    public ProvinceAdapter(Context context, List<Province> list, IItemClickListener<Object> listener) {
        this.mList = list;
        this.mListener = listener;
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
        // The row id is the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Province rows reuse the city row layout, which is why the name goes into the tv_city
            // view.
            convertView = mInflater.inflate(R.layout.item_list_city, parent, false);
            holder = new ViewHolder();
            holder.tvProvince = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the public sProvinceName field directly; a null name shows as empty text.
        holder.tvProvince.setText(mList.get(position).sProvinceName);
        return convertView;
    }

    static class ViewHolder {
        TextView tvProvince;
    }
}
