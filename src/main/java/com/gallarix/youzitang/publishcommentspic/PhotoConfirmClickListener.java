package com.gallarix.youzitang.publishcommentspic;

import android.view.View;

class PhotoConfirmClickListener
        implements View.OnClickListener
{
    final PhotoActivity activity;

    PhotoConfirmClickListener(PhotoActivity ac)
    {
        this.activity = ac;
    }

    public void onClick(View v)
    {
        PhotoData.thumbnailNames = this.activity.bitmaps;
        PhotoData.imagePaths = this.activity.imagePaths;
        PhotoData.position = this.activity.position;
        for (int i = 0; i < this.activity.thumbnailPaths.size(); i++) {
            TempImageManager.add((String)this.activity.thumbnailPaths.get(i) + ".JPEG");
        }
        this.activity.finish();
    }
}
