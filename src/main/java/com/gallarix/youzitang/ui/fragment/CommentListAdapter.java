/*
 * Renders the fragment's `comments` list as rows for a list. Each row shows the nickname, creation
 * time, text, star rating and avatar. A nested grid shows that comment's pictures through a
 * `CommentPicAdapter`. Recycled rows are found again through the `CommentViewHolder2` kept in the
 * view tag, and every value is rebound on each call.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanMoreComments;

class CommentListAdapter extends BaseAdapter {

	final CommentsFragment2 fragment;

	CommentListAdapter(CommentsFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder2 holder;
		// The child views are looked up once per inflated row, and the holder in the tag serves
		// later reuses of that row.
		if (convertView == null) {
			holder = new CommentViewHolder2();
			convertView = fragment.inflater.inflate(R.layout.comment_item, null);
			holder.createTime = (TextView) convertView.findViewById(R.id.createTime);
			holder.cover = (ImageView) convertView.findViewById(R.id.avatar);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
			holder.picGrid = (GridView) convertView.findViewById(R.id.picGrid);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder2) convertView.getTag();
		}

		// Reads the list live from the fragment, so the list must not shrink below `getCount()`
		// between layout passes.
		BeanMoreComments.Rows bean = fragment.comments.get(position);
		holder.nickname.setText(bean.userNickname);
		holder.createTime.setText(bean.createtime);
		holder.content.setText(bean.content);
		// `grade` goes to `setRating` as the number of stars to fill.
		holder.ratingBar.setRating(bean.grade);
		fragment.imageLoader.displayImage(bean.userPicurl, holder.cover, fragment.imageOptions);
		// A new picture adapter is built on every bind, so a recycled row's grid always shows the
		// current comment's pictures and not those of the comment it showed before.
		holder.picGrid.setAdapter(new CommentPicAdapter(fragment, bean.piclist));
		return convertView;
	}
}
