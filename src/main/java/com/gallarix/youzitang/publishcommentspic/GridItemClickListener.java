/*
 * Handles taps on ImageGridActivity's grid by telling its adapter to rebind the visible cells, so
 * each view redraws from its ImageItem state.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener
        implements AdapterView.OnItemClickListener
{
    final ImageGridActivity activity;

    GridItemClickListener(ImageGridActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        this.activity.adapter.notifyDataSetChanged();
    }
}
