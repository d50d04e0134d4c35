/*
 * Callback for a click on an item, passing the item's position and the clicked view.
 */
package com.selvanor.zhifu.loan.util;

import android.view.View;

public interface OnItemViewClick
{
	void click(int postion, View view);
}
