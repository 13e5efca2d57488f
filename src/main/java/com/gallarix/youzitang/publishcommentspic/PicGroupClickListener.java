/*
 * Switches from the image grid to the PicGroup screen and finishes ImageGridActivity, so it does
 * not stay on the back stack.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.content.Intent;
import android.view.View;

class PicGroupClickListener
        implements View.OnClickListener
{
    final ImageGridActivity activity;

    PicGroupClickListener(ImageGridActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(this.activity, PicGroup.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
