/*
 * Closes PhotoActivity on the back button without running the confirm step that copies its lists
 * into PhotoData.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener
{
  final PhotoActivity activity;

  PhotoBackClickListener(PhotoActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    activity.finish();
  }
}
