/*
 * Opens the comment image viewer when a picture cell is tapped. It passes the tapped index and the
 * whole picture list of that comment, so the viewer can page through the sibling images.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.ui.activity.ImageShowForMoreCommentsActivity;

import java.io.Serializable;

class CommentPicClickListener implements View.OnClickListener {

	final CommentPicAdapter adapter;

	CommentPicClickListener(CommentPicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), ImageShowForMoreCommentsActivity.class);
		// The index comes from the grid that holds the tapped view and not from a stored field.
		// This works because `CommentPicAdapter` does not recycle cells.
		intent.putExtra("position", ((AdapterView<?>) v.getParent()).getPositionForView(v));
		// The cast needs the picture list to be a `Serializable` implementation. Otherwise it
		// throws a `ClassCastException`.
		intent.putExtra("list", (Serializable) adapter.pics);
		adapter.fragment.startActivity(intent);
	}
}
