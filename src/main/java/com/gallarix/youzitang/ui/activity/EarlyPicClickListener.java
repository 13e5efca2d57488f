/*
 * Opens the full-screen image viewer for a tapped picture, passing every picture URL and the
 * tapped position as intent extras.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.YZTApplication;

class EarlyPicClickListener implements AdapterView.OnItemClickListener {
    final EarlyDetailActivity activity;

    EarlyPicClickListener(EarlyDetailActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, ImageShowForEarlyDetailActivity.class);
        // Each URL goes under its own key, url0, url1 and so on, and picCount tells the receiver
        // how many keys to read; three pictures yield url0 to url2 and picCount 3.
        for (int i = 0; i < this.activity.piclist.size(); i++) {
            String url = YZTApplication.HOST + "/" + this.activity.piclist.get(i).imgurl;
            intent.putExtra("url" + i, url);
        }
        intent.putExtra("picCount", this.activity.piclist.size());
        intent.putExtra("position", position);
        this.activity.startActivity(intent);
    }
}
