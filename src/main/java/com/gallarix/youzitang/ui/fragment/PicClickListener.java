/*
 * Opens the full-screen image viewer for a tapped comment thumbnail. It passes the tapped index
 * and the whole picture list as intent extras.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.ui.activity.ImageShowForMoreCommentsActivity;

import java.io.Serializable;

class PicClickListener implements View.OnClickListener {
	final PicAdapter adapter;

	PicClickListener(PicAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), ImageShowForMoreCommentsActivity.class);
		// The index comes from the parent grid, so the view must be attached to an AdapterView
		// when it is clicked.
		intent.putExtra("position", ((AdapterView<?>) v.getParent()).getPositionForView(v));
		// The cast succeeds only if the list's runtime class implements Serializable. Otherwise it
		// throws ClassCastException.
		intent.putExtra("list", (Serializable) adapter.pictures);
		adapter.fragment.startActivity(intent);
	}
}
