/*
 * Grid adapter for the share options of GetCandyActivity. The item count comes from the activity's
 * shareText array, and each cell shows the icon and label found at the same index of sharePic and
 * shareText.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;

class ShareGridAdapter extends BaseAdapter {
    final GetCandyActivity activity;

    ShareGridAdapter(GetCandyActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.shareText.length;
    }

    /**
     * No item objects or stable ids are supplied; every cell is built from its position alone.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not reused, so sharePic needs at
        // least as many entries as shareText, or indexing fails.
        convertView = View.inflate(this.activity, R.layout.item_share2friends, null);
        ((ImageView) convertView.findViewById(R.id.item_share_image)).setImageResource(this.activity.sharePic[position]);
        ((TextView) convertView.findViewById(R.id.item_share_text)).setText(this.activity.shareText[position]);
        return convertView;
    }
}
