/*
 * Holds a user's verification states: binding states for mobile, real name, bank card and email as
 * text, plus the two int codes iFyRoleType and iStatus. The fields are public and most of them
 * also have a getter and setter, so callers may use either. iFyRoleType and iStatus have no
 * accessors and can only be read or written as fields. toString prints every field.
 */
package com.selvanor.zhifu.loan.bean;

/**
 * 认证中心认证状态
 * Certificationcenterstatus
 *
 */
public class Certificationcenterstatus {
	public String mobilebindsta; //手机的绑定状态 (已绑定/未绑定)
	public String realnamebindsta;//实名认证状态('已认证'/'未认证')
	public String bankbindsta;//银行卡认证状态('已绑定'/'未绑定')
	public String emailbindsta;//邮箱认证状态('已绑定'/'未绑定')
	public String usernamestatus;//用户名可修改状态('Y'/'N')
	/**
	 * Has no inline note on its values; it is a String like the binding states, not a boolean.
	 */
	public String is_open_fuyou;
	public String invitecode; //邀请码

    /**
     * 用户在富友平台的状态返回值
     * 当富友角色返回为0 时，表示用户未在富友平台注册，1 时表示已注册
     * 当=1时状态为未激活，2 时表示已激活
     */
    public int iFyRoleType, iStatus;


	public String getMobilebindsta() {
		return mobilebindsta;
	}


	public void setMobilebindsta(String mobilebindsta) {
		this.mobilebindsta = mobilebindsta;
	}


	public String getRealnamebindsta() {
		return realnamebindsta;
	}


	public void setRealnamebindsta(String realnamebindsta) {
		this.realnamebindsta = realnamebindsta;
	}


	public String getBankbindsta() {
		return bankbindsta;
	}


	public void setBankbindsta(String bankbindsta) {
		this.bankbindsta = bankbindsta;
	}


	public String getEmailbindsta() {
		return emailbindsta;
	}


	public void setEmailbindsta(String emailbindsta) {
		this.emailbindsta = emailbindsta;
	}


	public String getUsernamestatus() {
		return usernamestatus;
	}


	public void setUsernamestatus(String usernamestatus) {
		this.usernamestatus = usernamestatus;
	}


	public String getIs_open_fuyou() {
		return is_open_fuyou;
	}


	public void setIs_open_fuyou(String is_open_fuyou) {
		this.is_open_fuyou = is_open_fuyou;
	}

	public String getInvitecode() {
		return invitecode;
	}

	public void setInvitecode(String invitecode) {
		this.invitecode = invitecode;
	}

	/**
	 * Wraps each String field in single quotes and prints the two int codes bare, so a null String
	 * shows as 'null' and cannot be told apart from the literal text null.
	 */
	@Override
	public String toString() {
		return "Certificationcenterstatus{" +
				"mobilebindsta='" + mobilebindsta + '\'' +
				", realnamebindsta='" + realnamebindsta + '\'' +
				", bankbindsta='" + bankbindsta + '\'' +
				", emailbindsta='" + emailbindsta + '\'' +
				", usernamestatus='" + usernamestatus + '\'' +
				", is_open_fuyou='" + is_open_fuyou + '\'' +
				", invitecode='" + invitecode + '\'' +
				", iFyRoleType=" + iFyRoleType +
				", iStatus=" + iStatus +
				'}';
	}
}
