/*
 * Serializable pair of private strings, an invite code and an avatar, each set and read through
 * plain accessors with no checks.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;

/**
 * 邀请有礼获得邀请码对象
 */

public class InviteCodeInfo implements Serializable {
	private String invitecode;
	private String avatar;

	/**
	 * Quotes both values, so unset ones print as 'null'.
	 */
	@Override
	public String toString() {
		return "InviteCodeInfo{" +
				"invitecode='" + invitecode + '\'' +
				", avatar='" + avatar + '\'' +
				'}';
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getInvitecode() {
		return invitecode;
	}

	public void setInvitecode(String invitecode) {
		this.invitecode = invitecode;
	}
}
