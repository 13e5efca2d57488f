package com.gallarix.youzitang.ui.fragment;

import android.view.View;

class CommentPicClickListener implements View.OnClickListener {

	final CommentPicAdapter adapter;

	CommentPicClickListener(CommentPicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
