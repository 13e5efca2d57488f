/*
 * Commits the preview's edits: it puts PhotoActivity's bitmap list, path list and converted count
 * into PhotoData, deletes the temporary JPEG of each removed picture, then closes the screen.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.view.View;

class PhotoConfirmClickListener
        implements View.OnClickListener
{
    final PhotoActivity activity;

    PhotoConfirmClickListener(PhotoActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        PhotoData.thumbnails = this.activity.bitmaps;
        PhotoData.imagePaths = this.activity.imagePaths;
        PhotoData.convertedCount = this.activity.convertedCount;
        // Each entry is a base name recorded by PhotoDeleteClickListener; adding .JPEG rebuilds
        // the temp file name.
        for (int i = 0; i < this.activity.deletedNames.size(); i++) {
            TempImageManager.delete(this.activity.deletedNames.get(i) + ".JPEG");
        }
        this.activity.finish();
    }
}
