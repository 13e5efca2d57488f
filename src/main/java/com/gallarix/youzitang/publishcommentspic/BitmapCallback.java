/*
 * Receives a loaded bitmap, which may be null, with the target view and extra values such as the
 * image path.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface BitmapCallback {
	void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params);
}
