/*
 * Listens for item selection in an AdapterView on behalf of a HomeFragment.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final HomeFragment host;

	/**
	 * Stores the fragment this listener serves, which stays the same for the listener's lifetime.
	 */
	GalleryItemSelectedListener(final HomeFragment fragment) {
	    host = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
