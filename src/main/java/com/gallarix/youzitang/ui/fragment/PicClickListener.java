package com.gallarix.youzitang.ui.fragment;

import android.view.View;

class PicClickListener implements View.OnClickListener {
	final PicAdapter adapter;

	PicClickListener(PicAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
