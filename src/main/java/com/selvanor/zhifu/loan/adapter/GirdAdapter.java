/*
 * Fills a grid with one cell per TemporaryInfo: its name as text and its small image URL loaded
 * into the cell's image view. Image loading is handed to the FinalBitmap passed in, so the adapter
 * itself does no loading or caching.
 */
package com.selvanor.zhifu.loan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanor.zhifu.loan.R;
import com.selvanor.zhifu.loan.entity.TemporaryInfo;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

/** 车辆图片网格：每格一张缩略图及其类别名称 */
public class GirdAdapter extends BaseAdapter {
	private final ArrayList<TemporaryInfo> lists;
	private final LayoutInflater inflater;
	/**
	 * Shared with the caller rather than created here, so every cell goes through the same loader
	 * instance.
	 */
	private final FinalBitmap fb;

	public GirdAdapter(Context context, ArrayList<TemporaryInfo> lists, FinalBitmap fb) {
		this.lists = lists;
		this.fb = fb;
		inflater = LayoutInflater.from(context);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.picture_item, parent, false);
		}
		TemporaryInfo info = lists.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(info.getName());
		// The URL is requested on every bind, including recycled cells, so a reused cell is
		// pointed at the current position's image.
		fb.display((ImageView) convertView.findViewById(R.id.img), info.getSmallUrl());
		return convertView;
	}
}
