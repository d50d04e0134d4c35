/*
 * Callback that takes a success flag and a frame index through parseOk.
 */
package com.selvanor.zhifu.loan.util;

public interface GifAction {	
	public void parseOk(boolean parseStatus,int frameIndex);
}
