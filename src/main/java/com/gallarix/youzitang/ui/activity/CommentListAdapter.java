/*
 * Feeds the comment list of MoreCommentsActivity, reading rows, the inflater, the image loader and
 * the circle display options straight from that activity. The list therefore shows whatever
 * activity.rows holds when the view refreshes. Each row caches its child views in a
 * CommentViewHolder tag. Each bind refills the row and gives its nested picture grid a
 * CommentPicAdapter for that comment's pictures.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanMoreComments.Rows;

class CommentListAdapter extends BaseAdapter {

    final MoreCommentsActivity activity;

    CommentListAdapter(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.rows.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CommentViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once. Recycled rows reuse the holder stored in their tag.
        if(convertView==null){
            viewHolder = new CommentViewHolder();
            convertView = activity.layoutInflater.inflate(R.layout.item_comment_listview,null);
            viewHolder.createTime = (TextView) convertView.findViewById(R.id.createtime);
            viewHolder.avatar =  (ImageView) convertView.findViewById(R.id.iv_portrait);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.nickname = (TextView) convertView.findViewById(R.id.userNickname);
            viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb);
            viewHolder.pictureGrid = (GridView) convertView.findViewById(R.id.piclist);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }
        // Every field is set again for both new and recycled rows, so a reused view does not keep
        // the previous comment's text or rating.
        Rows rows = activity.rows.get(i);
        viewHolder.nickname.setText(rows.userNickname);
        viewHolder.createTime.setText(rows.createtime);
        viewHolder.content.setText(rows.content);
        viewHolder.ratingBar.setRating(rows.grade);
        activity.imageLoader.displayImage(rows.userPicurl,viewHolder.avatar,activity.circleOptions);
        // A new adapter on each bind ties the grid to this row's piclist. Keeping a recycled row's
        // adapter would show another comment's pictures.
        viewHolder.pictureGrid.setAdapter(new CommentPicAdapter(activity,rows.piclist));
        return convertView;
    }

}
