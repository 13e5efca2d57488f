package com.gallarix.youzitang.publishcommentspic;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener
{
  final PhotoActivity activity;

  PhotoBackClickListener(PhotoActivity ac)
  {
    activity = ac;
  }

  public void onClick(View v)
  {
    activity.finish();
  }
}
