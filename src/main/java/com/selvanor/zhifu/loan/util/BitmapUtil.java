/*
 * Resolves files in an images folder under the app's internal files directory and writes bitmaps
 * there as JPEG.
 */
package com.selvanor.zhifu.loan.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用图片目录下的文件与位图保存（PhotoUtilsBJ 使用）
 */
public class BitmapUtil {

	/** 应用图片目录下名为 name 的文件 */
	public static File getFile(Context context, String name) {
		File dir = new File(context.getFilesDir(), "images");
		// The folder is created on first use; getFile only builds the path and does not create the
		// file.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, name);
	}

	/** 以 JPEG 保存到应用图片目录，返回文件路径；失败时返回 null */
	public static String saveBitmap(Context context, String name, Bitmap bitmap) {
		File file = getFile(context, name);
		// Overwrites any file of the same name at quality 90, and try-with-resources closes the
		// stream on both paths.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
