/*
 * Handles the reply to the comments request. On success the JSON is parsed with the fragment's
 * Gson. If there are rows, they are stored in the fragment and a new CommentsAdapter is attached.
 * Otherwise the empty view is shown in place of the list.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;

import com.gallarix.youzitang.bean.BeanMoreComments;

import org.kymjs.kjframe.http.HttpCallBack;

class CommentsCallBack extends HttpCallBack{

	final CommentsFragment fragment;
	
	CommentsCallBack(CommentsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
	}
	
	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		BeanMoreComments comments = fragment.gson
				.fromJson(t, BeanMoreComments.class);
		// A null parse result or an empty rows list both lead to the empty state.
		if(comments != null && comments.rows.size() > 0){
			// The rows are stored before the adapter is created, because CommentsAdapter reads
			// fragment.comments for its count and items.
			fragment.comments = comments.rows;
			fragment.emptyView.setVisibility(View.GONE);
			fragment.commentListView.setAdapter(new CommentsAdapter(fragment));
		}else{
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.commentListView.setVisibility(View.GONE);
		}
	}
}
