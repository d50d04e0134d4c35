/*
 * Holds the iOS and Android update links behind getters and setters; UpdateInfo keeps one instance
 * as lasted_version_url.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class UpdateUrl implements Serializable {
	private String IOS;
	private String ANDROID;
	
	public String getIOS() {
		return IOS;
	}
	public void setIOS(String iOS) {
		this.IOS = iOS;
	}
	public String getANDROID() {
		return ANDROID;
	}
	public void setANDROID(String aNDROID) {
		this.ANDROID = aNDROID;
	}
	
	@Override
	public String toString() {
		return "UpdateUrl{" +
				"IOS='" + IOS + '\'' +
				", ANDROID='" + ANDROID + '\'' +
				'}';
	}
}
