/*
 * Saves bitmaps as PNG files under yzt/image/ in external storage, and decodes image files scaled
 * down by a sample size. Both methods are static and keep no state between calls.
 */
package com.gallarix.youzitang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的保存与按尺寸读取, 文件放在外部存储的yzt/image/下
 */
public class BitmapUtils {
	public static void saveBitmap(Bitmap bitmap, String fileName) {
		File file = new File(Environment.getExternalStorageDirectory(), "yzt/image/" + fileName);
		// Creates yzt/image/ and any missing parents so the file can be opened for writing.
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			// A write failure is only printed; the caller gets no signal that the file was not
			// saved.
			e.printStackTrace();
		}
	}

	/**
	 * 读取不小于width x height的缩小图; /sdcard即外部存储
	 */
	public static Bitmap decodeBitmap(String path, int width, int height) {
		// A path starting with "/sdcard" is rewritten to the real external storage root before
		// decoding.
		path = path.replaceFirst("^/sdcard", Environment.getExternalStorageDirectory().getPath());
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// A 4000x3000 image asked for at 1000x1000 gives min(4, 3) = 3. The decoder rounds this
		// down to a power of two and returns 2000x1500. A width or height of 0 makes this division
		// throw.
		options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
