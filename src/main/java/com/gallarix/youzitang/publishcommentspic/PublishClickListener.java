/*
 * Completes grid selection: it copies the adapter's selected paths into PhotoData.imagePaths and
 * closes the grid. When PhotoData.needPublish is set, it first opens PublishedActivity and clears
 * that flag.
 */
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
    ArrayList<String> selectedPaths = new ArrayList<String>();
    for (String path : activity.adapter.selectedPaths.values())
    {
      selectedPaths.add(path);
    }
    if (PhotoData.needPublish) {
      Intent intent = new Intent(activity, PublishedActivity.class);
      activity.startActivity(intent);
      PhotoData.needPublish = false;
    }
    for (int i = 0; i < selectedPaths.size(); i++)
    {
      // Paths past nine are dropped; for example, 7 existing plus 3 selected adds only two.
      if (PhotoData.imagePaths.size() >= 9)
        continue;
      PhotoData.imagePaths.add(selectedPaths.get(i));
    }
    activity.finish();
  }
}
