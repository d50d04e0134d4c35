package com.selvanor.zhifu.loan.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 位图缩放与旋转（AnimView 使用）
 */
public class Tool {

	/** 缩放到 width x height；null 原样返回 */
	public static Bitmap sBitmap(Bitmap src, int width, int height) {
		if (src == null) {
			return null;
		}
		// filter=true smooths the scaled image. src is left as it is.
		return Bitmap.createScaledBitmap(src, width, height, true);
	}

	/** 旋转 degrees 度；0 度或 null 原样返回 */
	public static Bitmap rotate(Bitmap src, int degrees) {
		// Any multiple of 360 counts, negatives included: -360 % 360 is 0.
		if (src == null || degrees % 360 == 0) {
			return src;
		}
		Matrix m = new Matrix();
		m.setRotate(degrees, src.getWidth() / 2f, src.getHeight() / 2f);
		// The result is sized to the rotated bounds: 100x200 turned 90 degrees gives 200x100.
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
	}
}
