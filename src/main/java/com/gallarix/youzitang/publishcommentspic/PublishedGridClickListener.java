/*
 * Sends a tap on the add cell to the picker popup and a tap on a thumbnail to the full-screen
 * viewer.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点添加格选择图片, 点缩略图浏览
 */
class PublishedGridClickListener implements AdapterView.OnItemClickListener {
	final PublishedActivity activity;

	PublishedGridClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The add cell's position equals the thumbnail count. With nine thumbnails there is no add
		// cell, so every tap opens the viewer.
		if (position == PhotoData.thumbnails.size()) {
			activity.showPopup();
		} else {
			// The "ID" extra is the page the viewer opens on.
			activity.startActivity(new Intent(activity, PhotoActivity.class).putExtra("ID", position));
		}
	}
}
