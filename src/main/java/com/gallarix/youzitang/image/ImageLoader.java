/*
 * Loads network images into ImageView objects through an in-memory cache shared by all instances.
 * A cache hit is returned at once; a miss starts a thread that downloads and decodes the bitmap,
 * caches it, and posts it to the view on the main thread.
 */
package com.gallarix.youzitang.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * 网络图片的内存缓存: 已缓存的直接返回, 否则在后台下载后显示到ImageView
 */
public class ImageLoader {
	/**
	 * LruCache counts entries by default, so at most 20 bitmaps are kept, whatever their byte
	 * size.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
	private final Handler handler;

	public ImageLoader(Context context) {
		handler = new Handler(Looper.getMainLooper());
	}

	public Bitmap loadBitmap(final ImageView view, final String url) {
		// Tagging the view with its url lets the posted callback skip a view that was given
		// another url before the download finished.
		view.setTag(url);
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			return bitmap;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap loaded;
					try {
						loaded = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
					if (loaded == null) {
						return;
					}
					cache.put(url, loaded);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(view.getTag())) {
								view.setImageBitmap(loaded);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		// On a miss the caller gets null and the image appears later. A failed or undecodable
		// download leaves the view unchanged.
		return null;
	}
}
