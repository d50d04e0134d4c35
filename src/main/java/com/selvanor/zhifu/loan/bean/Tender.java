/*
 * One public-field bean serves two operation types, and type decides which id pair is filled:
 * loansn and tendersn, or user_loansn and staffno. Fields that the chosen type does not use stay
 * at their defaults, null or zero. msg carries the operation's message.
 */
package com.selvanor.zhifu.loan.bean;

public class Tender {
	public String title;
	public String repayment;

	public int type;// 操作类型:1债权转让2认领债权
	//type=1    loansn--转让编号   tendersn--投资编号    显示字段：利率 标题 金额   时间（服务器当前时间） 认领按钮
	//type=2    user_loansn--票据编号  staffno--员工编号    显示字段：余额（利率）
	public float yearrate;//利率
	/**
	 * extrarate is kept apart from yearrate, so any combined rate has to be summed by the caller.
	 */
	public float extrarate;//加息利率

	public String loansn;
	public String tendersn;
	public float money;
	public String timeadd;
	public String staffno;//员工编号
	public String user_loansn;//票据编号

	public String msg;//操作信息
	public float reciverate;//复用
	/**
	 * enableshowstaff uses 0 for show and 1 for hide, so a value left unset at 0 means the section
	 * is shown.
	 */
	public int enableshowstaff;//楼层显示与隐藏0-显示，1-隐藏

	@Override
	public String toString() {
		return "tender{" +
				"title='" + title + '\'' +
				", repayment='" + repayment + '\'' +
				", type=" + type +
				", yearrate=" + yearrate +
				", extrarate=" + extrarate +
				", loansn='" + loansn + '\'' +
				", tendersn='" + tendersn + '\'' +
				", money=" + money +
				", timeadd='" + timeadd + '\'' +
				", staffno='" + staffno + '\'' +
				", user_loansn='" + user_loansn + '\'' +
				", msg='" + msg + '\'' +
				", reciverate=" + reciverate +
				", enableshowstaff=" + enableshowstaff +
				'}';
	}
}
