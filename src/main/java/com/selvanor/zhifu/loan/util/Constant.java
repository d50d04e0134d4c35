/*
 * Process-wide mutable statics shared between screens. AnimView reads l and writes ice.
 */
package com.selvanor.zhifu.loan.util;

import android.graphics.Bitmap;

public class Constant {
	//拍摄完的照片
	public static Bitmap photo = null;
	//闪屏图片
	public static Bitmap ice = null;
	//当前音量值
	public static int vol = 0;
	//当前启动图
	public static int l = 0;
}
