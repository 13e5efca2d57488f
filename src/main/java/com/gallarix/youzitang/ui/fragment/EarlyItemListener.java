/*
 * Opens the detail screen for the center row the user taps, through FindEarlyFragment.openDetail.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.bean.BeanFindEarly;

class EarlyItemListener implements AdapterView.OnItemClickListener {
	final FindEarlyFragment fragment;

	EarlyItemListener(FindEarlyFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is taken from the list's current adapter, so it reflects whatever data was last
		// set on it.
		BeanFindEarly.FindEarlyRows early = (BeanFindEarly.FindEarlyRows) parent.getAdapter()
				.getItem(position);
		fragment.openDetail(early.id);
	}
}
