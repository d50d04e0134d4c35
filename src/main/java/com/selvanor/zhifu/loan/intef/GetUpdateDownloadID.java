/*
 * Callback interface with one method that receives a download id as a long.
 */
package com.selvanor.zhifu.loan.intef;

public interface GetUpdateDownloadID {
	
	public void getDownLoadID(long downid);
}
