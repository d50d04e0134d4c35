/*
 * Callback interface with one method that receives an Android Intent.
 */
package com.selvanor.zhifu.loan.intef;

import android.content.Intent;

public interface ILinster {
	
	public void linster(Intent intent);
}
