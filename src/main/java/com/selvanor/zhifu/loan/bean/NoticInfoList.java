/*
 * Holds one page of NoticInfo entries and its page number as private fields behind getters and
 * setters.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticInfoList implements Serializable
{
	/**
	 * Starts as an empty list, so getData returns null only if setData was given null.
	 */
	private ArrayList<NoticInfo> data = new ArrayList<NoticInfo>();
	private int page;

	@Override
	public String toString() {
		return "NoticInfoList{" +
				"data=" + data +
				", page=" + page +
				'}';
	}

	public ArrayList<NoticInfo> getData() {
		return data;
	}

	public void setData(ArrayList<NoticInfo> data) {
		this.data = data;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	
}
