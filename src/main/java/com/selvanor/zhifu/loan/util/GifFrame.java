/*
 * One frame with a bitmap and its delay. nextFrame links frames into a singly linked list.
 */
package com.selvanor.zhifu.loan.util;

import android.graphics.Bitmap;

public class GifFrame {
	public Bitmap image;
	public int delay;
	public GifFrame nextFrame=null;

	public GifFrame(Bitmap im, int del) {
		image = im;
		delay = del;
	}
	
	
}
