/*
 * Opens ImageShowForMoreCommentsActivity when a comment thumbnail is tapped. It passes the tapped
 * index as "position" and the adapter's whole picture list as "list", so the viewer can page
 * through that comment's pictures.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class CommentPicClickListener implements View.OnClickListener{

	private final int position;
	
	final CommentPicAdapter adapter;

	CommentPicClickListener(CommentPicAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,ImageShowForMoreCommentsActivity.class);
		intent.putExtra("position", position);
		intent.putExtra("list", (Serializable)adapter.pictures);
		adapter.activity.startActivity(intent);
	}

}
