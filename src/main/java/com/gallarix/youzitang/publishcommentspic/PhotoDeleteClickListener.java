/*
 * Removes the picture on the current page from PhotoActivity's preview and keeps its lists, count
 * and pager in step.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.view.View;

class PhotoDeleteClickListener implements View.OnClickListener
{
  final PhotoActivity activity;

  PhotoDeleteClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    //如果只剩一张直接退出释放所有bitmap否则只释放当前图片
    if (activity.pageViews.size() == 1) {
      PhotoData.thumbnails.clear();
      PhotoData.imagePaths.clear();
      PhotoData.convertedCount = 0;
      TempImageManager.clear();
      activity.finish();
      return;
    }

    // The base name is taken before removal, while index still points at this picture; the file
    // itself is deleted only on confirm.
    String name = PublishedActivity.baseName(activity.imagePaths.get(activity.index));

    activity.bitmaps.remove(activity.index);
    activity.imagePaths.remove(activity.index);
    activity.deletedNames.add(name);
    activity.convertedCount -= 1;

    // All pages are detached, and since getItemPosition returns POSITION_NONE, the pager re-adds
    // the shortened list from scratch.
    activity.viewPager.removeAllViews();

    activity.pageViews.remove(activity.index);
    activity.pagerAdapter.setViews(activity.pageViews);
    activity.pagerAdapter.notifyDataSetChanged();
  }
}
