/*
 * Every method goes through dir(), which creates the folder when it is missing, so callers never
 * need to create it first.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传用的压缩图片, 存放在外部存储的yzt/temp/下
 */
public class TempImageManager {
	static File dir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "yzt/temp");
		dir.mkdirs();
		return dir;
	}

	/** 保存压缩后的图片 */
	public static File save(Bitmap bitmap, String fileName) {
		File file = new File(dir(), fileName);
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 80 of 100. On an IOException the stack trace is printed and the File is
			// still returned, whether or not it was written.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	/** 删除一张不再上传的图片 */
	public static void delete(String fileName) {
		new File(dir(), fileName).delete();
	}

	/**
	 * Deletes only the files directly inside the folder; it does not descend into subfolders.
	 */
	public static void clear() {
		for (File file : dir().listFiles()) {
			file.delete();
		}
	}
}
