/*
 * Binds NoticInfo entries to rows of a news list, and opens either a web page or a detail screen
 * when a row is tapped. The adapter reads straight from the list it is given, so callers change
 * that same list and then call notifyDataSetChanged. Each row shows the title, a slice of the time
 * string and the summary.
 */
package com.selvanor.zhifu.loan.ui.more.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.bean.NoticInfo;
import com.selvanor.zhifu.loan.common.WebActivity;
import com.selvanor.zhifu.loan.ui.more.news.NewsDetailActivity;
import com.selvanor.zhifu.loan.utils.ScreenUtils;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {
    /**
     * This is the caller's own list, not a copy; getItemCount reads its size, so it must not be
     * null.
     */
    public ArrayList<NoticInfo> datas = null;
    private final Context context;
    private final int itemLayout;
    private final int mScreenHeight;
    private final int mScreenWidth;

    public NewsListAdapter(Context context, ArrayList<NoticInfo> datas, int layoutId) {
        this.datas = datas;
        this.context = context;
        this.itemLayout = layoutId;
        mScreenWidth = ScreenUtils.getScreenWidth(context);
        mScreenHeight = ScreenUtils.getScreenHeight(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(itemLayout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        NoticInfo noticeInfo = datas.get(position);
        viewHolder.title.setText(noticeInfo.getTitle());
        String timeString = noticeInfo.getTimeadd();
        // Shows the characters at indices 5 to 9 of timeadd, so the string must be at least 10
        // characters long or substring throws StringIndexOutOfBoundsException.
        viewHolder.time.setText(timeString.substring(5,10));
        viewHolder.desc.setText(noticeInfo.getSummary());

        // The listener captures this row's entry, so a recycled holder gets a fresh listener on
        // each bind and never opens a stale item.
        viewHolder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An Islink of "1" opens WebActivity with the entry's title and link URL; any
                // other value, including null, opens NewsDetailActivity with the entry's code.
                if("1".equals(noticeInfo.getIslink())){
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", noticeInfo.getTitle());
                    intent.putExtra("url", noticeInfo.getLinkurl());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("code", noticeInfo.getCode());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Holds the four views looked up once per inflated row, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final View itemParent;
        private TextView title;
        private TextView time;
        private TextView desc;

        public ViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.news_title);
            time = (TextView) v.findViewById(R.id.news_time);
            desc = (TextView) v.findViewById(R.id.item_news_desc);
            itemParent = v.findViewById(R.id.ll_news_item_parent);
        }
    }
}
