package com.selvanor.zhifu.loan.util;

import java.io.File;

/**
 * 图片文件操作（PhotoUtilsBJ 使用）
 */
public class ImageTools {

	/** 删除 path 目录下名为 name 的图片；name 为空时不删除 */
	public static boolean deletePhotoAtPathAndName(String path, String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		File file = new File(path, name);
		// false when nothing is there or the path is a directory. Deletion is attempted only for
		// regular files.
		return file.isFile() && file.delete();
	}
}
