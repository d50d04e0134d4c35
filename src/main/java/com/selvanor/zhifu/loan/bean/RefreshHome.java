/*
 * Wraps a refresh marker string; the sole constructor requires it, so there is no no-argument
 * constructor.
 */
package com.selvanor.zhifu.loan.bean;

public class RefreshHome {
	public String refresh;//每次进入首页从后台获取刷新页面的标示
	public RefreshHome(String refresh) {
		this.refresh = refresh;
	}
	
	@Override
	public String toString() {
		return "RefreshHome{" +
				"refresh='" + refresh + '\'' +
				'}';
	}
}
