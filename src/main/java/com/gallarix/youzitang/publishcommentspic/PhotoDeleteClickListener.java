package com.gallarix.youzitang.publishcommentspic;

import android.view.View;

class PhotoDeleteClickListener implements View.OnClickListener
{
  final PhotoActivity activity;

  PhotoDeleteClickListener(PhotoActivity ac)
  {
    activity = ac;
  }

  public void onClick(View v)
  {
    //如果只剩一张直接退出释放所有bitmap否则只释放当前图片
    if (activity.pageViews.size() == 1) {
      PhotoData.thumbnailNames.clear();
      PhotoData.imagePaths.clear();
      PhotoData.position = 0;
      TempImageManager.clear();
      activity.finish();
      return;
    }

    String path = activity.imagePaths.get(activity.index).substring(activity.imagePaths.get(activity.index).lastIndexOf("/") + 1, activity.imagePaths.get(activity.index).lastIndexOf("."));

    activity.bitmaps.remove(activity.index);
    activity.imagePaths.remove(activity.index);
    activity.thumbnailPaths.add(path);
    activity.position -= 1;

    activity.viewPager.removeAllViews();

    activity.pageViews.remove(activity.index);
    activity.pagerAdapter.setViews(activity.pageViews);
    activity.pagerAdapter.notifyDataSetChanged();
  }
}
