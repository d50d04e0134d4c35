/*
 * Wraps a public list of IntegralTaskListItem; toString prints list=null when unset, otherwise
 * each item's own string form.
 */
package com.selvanor.zhifu.loan.bean;

import java.io.Serializable;
import java.util.List;

/**
 *首页数据
 */

public class IntegralTaskListResult implements Serializable {

	public List<IntegralTaskListItem> list;

	@Override
	public String toString() {
		return "IntegralTaskListResult{" +
                "list=" + list +
				'}';
	}
}
