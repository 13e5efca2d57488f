package com.gallarix.youzitang.publishcommentspic;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class PublishClickListener implements View.OnClickListener
{
  final ImageGridActivity activity;

  PublishClickListener(ImageGridActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    ArrayList<String> activityImagePaths = new ArrayList<String>();
    for (String path : activity.adapter.selectedPaths.values())
    {
      activityImagePaths.add(path);
    }
    if (PhotoData.needPublish) {
      Intent intent = new Intent(activity, PublishedActivity.class);
      activity.startActivity(intent);
      PhotoData.needPublish = false;
    }
    for (int i = 0; i < activityImagePaths.size(); i++)
    {
      if (PhotoData.imagePaths.size() >= 9)
        continue;
      PhotoData.imagePaths.add(activityImagePaths.get(i));
    }
    activity.finish();
  }
}
