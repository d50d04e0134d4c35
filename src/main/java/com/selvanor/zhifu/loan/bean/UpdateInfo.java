/*
 * Holds update information for both platforms: Android and iOS version strings, force flags and
 * descriptions, a nested UpdateUrl with per-platform links, a mobile string, and an update title
 * and prompt. All fields are private and reached through getters and setters.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
	private String version_client;//安卓客户端版本编号
	/**
	 * The spelling version_currect is shared by the field and its accessors, so both must stay as
	 * they are for any name-based mapping to keep working.
	 */
	private String version_currect;
	/**
	 * The force flag is a String, not a boolean, so callers compare its text rather than test it
	 * directly.
	 */
	private String update_force;//是否强制升级
	private String update_desc;//更新描述
	private String version_currect_ios;
	private String update_force_ios;//ios是否强制升级
	private String update_desc_ios;
	/**
	 * Download links for each platform sit in one nested UpdateUrl object, not in flat fields.
	 */
	private UpdateUrl lasted_version_url;
    private String mobile;
    private String update_title;
    private String update_prompt;

    public String getUpdate_title() {
        return update_title;
    }

    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }

    public String getUpdate_prompt() {
        return update_prompt;
    }

    public void setUpdate_prompt(String update_prompt) {
        this.update_prompt = update_prompt;
    }

    public String getVersion_client() {
		return version_client;
	}


	public void setVersion_client(String version_client) {
		this.version_client = version_client;
	}


	public String getVersion_currect() {
		return version_currect;
	}


	/**
	 * The parameter is spelled version_current but writes into version_currect.
	 */
	public void setVersion_currect(String version_current) {
		this.version_currect = version_current;
	}


	public String getUpdate_force() {
		return update_force;
	}


	public void setUpdate_force(String update_force) {
		this.update_force = update_force;
	}


	public String getUpdate_desc() {
		return update_desc;
	}


	public void setUpdate_desc(String update_desc) {
		this.update_desc = update_desc;
	}


	public String getVersion_currect_ios() {
		return version_currect_ios;
	}


	public void setVersion_currect_ios(String version_currect_ios) {
		this.version_currect_ios = version_currect_ios;
	}


	public String getUpdate_force_ios() {
		return update_force_ios;
	}


	public void setUpdate_force_ios(String update_force_ios) {
		this.update_force_ios = update_force_ios;
	}


	public String getUpdate_desc_ios() {
		return update_desc_ios;
	}


	public void setUpdate_desc_ios(String update_desc_ios) {
		this.update_desc_ios = update_desc_ios;
	}


	public UpdateUrl getLasted_version_url() {
		return lasted_version_url;
	}


	public void setLasted_version_url(UpdateUrl lasted_version_url) {
		this.lasted_version_url = lasted_version_url;
	}

	



    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * toString labels version_currect as version_current, so the name in log output differs from
     * the field name.
     */
    @Override
	public String toString() {
		return "UpdateInfo{" +
				"version_client='" + version_client + '\'' +
				", version_current='" + version_currect + '\'' +
				", update_force='" + update_force + '\'' +
				", update_desc='" + update_desc + '\'' +
				", version_currect_ios='" + version_currect_ios + '\'' +
				", update_force_ios='" + update_force_ios + '\'' +
				", update_desc_ios='" + update_desc_ios + '\'' +
				", lasted_version_url=" + lasted_version_url +
                ", mobile='" + mobile + '\'' +
                '}';
	}
}
