/*
 * Loads a bitmap for an image path off the main thread and delivers it on the main thread through
 * a callback. Soft references are kept, keyed by the full image path. A cache hit calls back at
 * once on the caller's thread. A miss starts a new thread for each call, tries the thumbnail file
 * first and falls back to the full image at a quarter of each dimension.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 在后台读取图片(有缩略图读缩略图, 否则读缩小的原图), 缓存后回调
 */
public class BitmapCache {
	private final Map<String, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void loadBitmap(final ImageView imageView, final String thumbnailPath, final String imagePath,
			final BitmapCallback callback) {
		SoftReference<Bitmap> cached = cache.get(imagePath);
		if (cached != null && cached.get() != null) {
			callback.onImageLoaded(imageView, cached.get(), imagePath);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = thumbnailPath == null ? null : BitmapFactory.decodeFile(thumbnailPath);
				if (bitmap == null) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 4;
					bitmap = BitmapFactory.decodeFile(imagePath, options);
				}
				final Bitmap loaded = bitmap;
				// A failed decode is not cached, and the callback still runs with a null bitmap.
				if (loaded != null) {
					cache.put(imagePath, new SoftReference<Bitmap>(loaded));
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onImageLoaded(imageView, loaded, imagePath);
					}
				});
			}
		}).start();
	}
}
