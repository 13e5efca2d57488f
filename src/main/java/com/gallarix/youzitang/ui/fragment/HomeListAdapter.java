/*
 * Adapts host.listRows into rows of courses, reading the host's inflater, imageLoader and
 * listOptions, so these must be set on the host before the list draws. Each row shows a title, a
 * poster, a date range and a location. Row views are reused through a ListViewHolder kept as the
 * view's tag.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanHomeListView;

/**
 * 精选课程列表
 */
class HomeListAdapter extends BaseAdapter {
    final HomeFragment host;

    HomeListAdapter(HomeFragment fragment) {
        host = fragment;
    }

    /**
     * 格式化时间
     * 
     * @param date
     *            需要格式化的时间
     */
    public String formatDate(String date) {
        // Replaces every hyphen with a dot, so "a-b-c" becomes "a.b.c". A null date throws a
        // NullPointerException.
        return date.replace("-", ".");
    }

    @Override
    public int getCount() {
        // The count reads host.listRows directly, so any change to that list changes what the
        // adapter reports.
        return host.listRows.size();
    }

    @Override
    public Object getItem(int position) {
        return host.listRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder viewHolder = null;
        // Inflates a new row only when no recycled view is passed in. Otherwise the holder saved
        // in the tag supplies the child views without another findViewById lookup.
        if (null == convertView) {
            viewHolder = new ListViewHolder();
            convertView = host.inflater.inflate(R.layout.list_item_choice_course, null);
            viewHolder.posterImage = (ImageView) convertView.findViewById(R.id.choiceImage);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.choiceTitle);
            viewHolder.locationText = (TextView) convertView.findViewById(R.id.choiceLoction);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.choiceData);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ListViewHolder) convertView.getTag();
        }

        BeanHomeListView.Rows rows = host.listRows.get(position);
        viewHolder.titleText.setText(rows.maintitle);
        // Loads the poster through the host's loader with listOptions into the recycled image
        // view.
        host.imageLoader.displayImage(rows.imgUrl, viewHolder.posterImage, host.listOptions);
        // The range hyphen is added after formatting, so it survives: a beginTime of "a-b" and an
        // overTime of "c-d" show as "a.b-c.d".
        String date = formatDate(rows.beginTime) + "-" + formatDate(rows.overTime);
        viewHolder.dateText.setText(date);
        viewHolder.locationText.setText(rows.geographicPosition);
        return convertView;
    }
}
