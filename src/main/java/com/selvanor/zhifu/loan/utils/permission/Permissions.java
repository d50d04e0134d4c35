package com.selvanor.zhifu.loan.utils.permission;

//用于表明项目是否已经申请该permission
enum Permissions {
	/**
	 * The app already holds this permission.
	 */
	GRANTED,//已拥有该permission
	DENIED, //拒绝使用该permission
	NOT_FOUND;//需要申请
}
