/*
 * Lists the activity's piclist entries as image rows, loading each picture from the application
 * host joined to the entry's imgurl.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;

class EarlyPicAdapter extends BaseAdapter {
    final EarlyDetailActivity activity;

    EarlyPicAdapter(EarlyDetailActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.piclist.size();
    }

    public Object getItem(int position) {
        return this.activity.piclist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder holder;
        // Rows are recycled. A new row is inflated and its ImageView cached in a holder tag only
        // when no convertView is passed in; otherwise the holder is read back from the tag.
        if (convertView == null) {
            holder = new PicViewHolder();
            convertView = View.inflate(this.activity, R.layout.item_early_detail_pic, null);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (PicViewHolder) convertView.getTag();
        }
        // The URL is the host, a slash and the relative imgurl, so imgurl a.jpg becomes
        // HOST/a.jpg.
        this.activity.imageLoader.displayImage(YZTApplication.HOST + "/" + this.activity.piclist.get(position).imgurl, holder.image, this.activity.options);
        return convertView;
    }
}
