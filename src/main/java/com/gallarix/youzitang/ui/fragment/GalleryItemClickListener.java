/*
 * Opens a detail screen when a gallery poster is tapped, using the same modulo mapping as the
 * adapter so the tap matches the poster shown. An associateType of 1 opens ChoiceDetailActivity
 * with "choiceOneId", and 0 opens EarlyDetailActivity with "earlyCenterId"; any other type does
 * nothing.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.ui.activity.ChoiceDetailActivity;
import com.gallarix.youzitang.ui.activity.EarlyDetailActivity;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment host;

    GalleryItemClickListener(final HomeFragment fragment) {
        host = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Position 7 with 3 rows resolves to row 1, the same row GalleryAdapter displayed there.
        int index = position % host.galleryRows.size();
        String associteId = host.galleryRows.get(index).associateId;
        if (1 == host.galleryRows.get(index).associateType) {
            Intent intent = new Intent(host.activity, ChoiceDetailActivity.class);
            intent.putExtra("choiceOneId", associteId);
            host.startActivity(intent);
        } else if (host.galleryRows.get(index).associateType == 0) {
            Intent intent = new Intent(host.activity, EarlyDetailActivity.class);
            intent.putExtra("earlyCenterId", associteId);
            host.startActivity(intent);
        }
    }
}
