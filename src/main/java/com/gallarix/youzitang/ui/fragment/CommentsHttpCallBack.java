/*
 * Handles the comment request's reply. It parses the JSON body with the fragment's Gson into a
 * `BeanMoreComments`. It then shows either the empty view or a list backed by the parsed rows.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;

import com.gallarix.youzitang.bean.BeanMoreComments;

import org.kymjs.kjframe.http.HttpCallBack;

class CommentsHttpCallBack extends HttpCallBack {

	final CommentsFragment2 fragment;

	CommentsHttpCallBack(CommentsFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int errorNo, String message) {
		super.onFailure(errorNo, message);
	}

	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		BeanMoreComments beanComments = fragment.gson.fromJson(response, BeanMoreComments.class);
		// A null result or zero rows shows the empty placeholder and hides the list, leaving
		// `comments` unchanged.
		if(beanComments == null || beanComments.rows.size() <= 0){
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.setVisibility(View.GONE);
			return;
		}
		// `comments` must be assigned before the adapter is created, because `CommentListAdapter`
		// reads `fragment.comments` for its count and rows.
		fragment.comments = beanComments.rows;
		fragment.emptyView.setVisibility(View.GONE);
		fragment.listView.setAdapter(new CommentListAdapter(fragment));
	}
}
