/*
 * Bundles the option lists offered for automatic bidding with the available balance and the
 * current settings in an AutoBindData; every field is public and stays null, or 0.0 for the
 * balance, until set.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

public class AutoBid implements Serializable {
	/**年化利率列表*/
	public List<AnnualRateListItem> yearrates;
	
	/**偿还方式列表*/
	public List<PaymentMethodListItem> repayments;
	
	/**出借项目类型*/
	public List<StandardTermListItem> loantype;
	
	/**最长逾期日期*/
	public List<DischargeDaysListItem> maxdays;
	
	/**为VIP出借人使用的专用投标*/
	public List<ViptenderListItem> viptype;
	
	/**账户余额*/
	public double availableAmount;
	
	/**自动投标配置信息*/
	public AutoBindData data;

	/**
	 * Relies on each list's and data's own toString, and prints null for any member never set.
	 */
	@Override
	public String toString() {
		return "AutoBid{" +
				"yearrates=" + yearrates +
				", repayments=" + repayments +
				", loantype=" + loantype +
				", maxdays=" + maxdays +
				", viptype=" + viptype +
				", availableAmount=" + availableAmount +
				", data=" + data +
				'}';
	}
}
