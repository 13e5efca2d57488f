/*
 * Delivers bitmaps loaded by the BitmapCache into ImageGridAdapter's grid cells, and logs under
 * the adapter's tag when a load yields nothing.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class AdapterImageLoadCallback implements BitmapCallback
{
  final ImageGridAdapter adapter;

  AdapterImageLoadCallback(ImageGridAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params)
  {
    if ((imageView == null) || (bitmap == null))
    {
      Log.e(adapter.tag, "callback, bmp null");
      return;
    }

    String path = (String)params[0];
    // getView tags each ImageView with its imagePath, so a recycled cell that now holds another
    // item rejects this late result.
    if ((path != null) && path.equals(imageView.getTag()))
    {
      imageView.setImageBitmap(bitmap);
    }
    else
    {
      Log.e(adapter.tag, "callback, bmp not match");
    }
  }
}
