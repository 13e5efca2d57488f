/*
 * Feeds the fragment's rows into a list view, reading the list, inflater, image loader and display
 * options from the fragment on every call, so the adapter keeps no copy of the data. getView
 * inflates a row layout only when no recycled view is given, caches its four child views in a
 * holder stored as the view's tag, then fills the title, location, date range and image for that
 * position.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanChoice;

class ChoiceAdapter extends BaseAdapter {
    final ChoiceFragment fragment;

    ChoiceAdapter(ChoiceFragment f) {
        super();
        fragment = f;
    }

    /**
     * Indexes the fragment's live list, so a position at or past its size throws.
     */
    public BeanChoice.Rows getRow(int position) {
        return fragment.rows.get(position);
    }

    /**
     * 把数据2014-10-20转换为2014.10.20
     */
    public String formatTime(String time) {
        return time.replace("-", ".");
    }

    @Override
    public int getCount() {
        return fragment.rows.size();
    }

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; no stable id is taken from the row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceViewHolder2 holder;
        if (convertView == null) {
            holder = new ChoiceViewHolder2();
            convertView = fragment.inflater.inflate(
                    R.layout.listitem_choice,
                    null);
            holder.image = (ImageView) convertView.findViewById(R.id.choice_i);
            holder.titleView = (TextView) convertView.findViewById(R.id.choice_t);
            holder.locationView = (TextView) convertView.findViewById(R.id.choice_l);
            holder.timeView = (TextView) convertView.findViewById(R.id.choice_d);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder set in the branch above, so the view
            // lookups are skipped.
            holder = (ChoiceViewHolder2) convertView.getTag();
        }
        BeanChoice.Rows r = fragment.rows.get(position);
        holder.titleView.setText(r.maintitle);
        holder.locationView.setText(r.geographicPosition);
        // With a begin of 2014-10-20 and an end of 2014-10-25 this shows 2014.10.20-2014.10.25;
        // replacing the dates' dashes first leaves the joining dash as the only one.
        holder.timeView.setText(formatTime(r.beginTime) + "-"
                                + formatTime(r.overTime));
        fragment.imageLoader.displayImage(r.imgUrl, holder.image,
                              fragment.displayOptions);
        return convertView;
    }

}
