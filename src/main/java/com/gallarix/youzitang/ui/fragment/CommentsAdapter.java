/*
 * Binds the fragment's comment list to rows of a list view, one row per comment. Each row shows
 * the author's nickname, time, text, rating, avatar and a grid of attached pictures. It reads the
 * fragment's comments, inflater, image loader and round display options at call time, so the
 * fragment must fill these before the adapter is attached. Each row's picture grid is handed to a
 * PicAdapter.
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

class CommentsAdapter extends BaseAdapter {

	final CommentsFragment fragment;
	
	CommentsAdapter(CommentsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// The count is read live from the fragment, so replacing fragment.comments changes what is
		// shown without building a new adapter.
		return fragment.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, because the comments carry no id of their own here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// A fresh row is inflated and its child views are looked up once. The holder is stored in
		// the tag, so recycled rows skip findViewById.
		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = fragment.inflater.inflate(R.layout.row_comment_item,
					null);
			holder.time = (TextView) convertView
					.findViewById(R.id.commentItTimeAgo);
			holder.image = (ImageView) convertView
					.findViewById(R.id.commentItImage);
			holder.content = (TextView) convertView
					.findViewById(R.id.commentItContent);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.commentItNickName);
			holder.rating = (RatingBar) convertView
					.findViewById(R.id.commentItRating);
			holder.pictureGrid = (GridView) convertView
					.findViewById(R.id.commentPictureGrid);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		// The holder is filled on every call, because a recycled row still shows the previous
		// comment's values.
		BeanMoreComments.Rows com = fragment.comments.get(position);
		holder.nickname.setText(com.userNickname);
		holder.time.setText(com.createtime);
		holder.content.setText(com.content);
		holder.rating.setRating(com.grade);
		fragment.imageLoader
				.displayImage(com.userPicurl, holder.image,
						fragment.roundOptions);
		// A new PicAdapter is built on each bind, so a recycled row never keeps the old comment's
		// pictures.
		holder.pictureGrid.setAdapter(new PicAdapter(fragment, com.piclist));
		return convertView;
	}
}
