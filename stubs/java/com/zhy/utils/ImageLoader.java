/*
 * Small replacement for hongyang's com.zhy.utils.ImageLoader (not served here), written from this app's
 * callers: it hands each picture on to Universal-Image-Loader, which caches and loads it.
 */
package com.zhy.utils;

import android.widget.ImageView;

public class ImageLoader {
	private static final ImageLoader instance = new ImageLoader();

	public static ImageLoader getInstance() {
		return instance;
	}

	/** Shows the picture at url in view; fromNet is accepted, UIL takes it from its cache when it can. */
	public void loadImage(String url, ImageView view, boolean fromNet) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view);
	}
}
