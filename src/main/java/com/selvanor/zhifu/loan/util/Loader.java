/*
 * Opens a file under assets by path and decodes it with BitmapFactory. The View overload reaches
 * the assets through the view's resources, and the Activity overload reaches them directly. A
 * missing file is swallowed, so both return null on failure.
 */
package com.selvanor.zhifu.loan.util;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * 载入从assets文件夹 ，准换为bitmap 工具类
 */
public class Loader {
	public static Bitmap loadBitmap(String path, View v) {
		AssetManager am = v.getResources().getAssets();
		InputStream is;
		Bitmap bm = null;
		try {
			is = am.open(path);
			// decodeStream also returns null when the data is not a decodable image, so callers
			// must check for null.
			bm = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
		}
		return bm;
	}

	public static Bitmap loadBitmap(String path, Activity a) {
		AssetManager am = a.getAssets();
		InputStream is;
		Bitmap bm = null;
		try {
			is = am.open(path);
			bm = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
		}
		return bm;
	}
}
