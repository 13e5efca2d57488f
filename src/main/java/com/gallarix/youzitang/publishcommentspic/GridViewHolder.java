/*
 * Caches the three child views of one inflated grid cell, so ImageGridAdapter.getView can rebind a
 * recycled cell without repeated view lookups.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder
{
  final ImageGridAdapter adapter;
  ImageView imageView;
  ImageView selectedMark;
  TextView overlayText;

  GridViewHolder(ImageGridAdapter adapter)
  {
    this.adapter = adapter;
  }
}
