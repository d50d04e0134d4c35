/*
 * Interface declaring one method that takes no arguments and returns nothing.
 */
package com.selvanor.zhifu.loan.intef;

public interface IUpdate {

	public void startDownloadService();

}
