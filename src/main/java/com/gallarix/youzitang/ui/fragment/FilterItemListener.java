/*
 * Records which option was picked in the filter that is currently open, and highlights it in the
 * fragment's filter list.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class FilterItemListener implements AdapterView.OnItemClickListener {
	final FindEarlyFragment fragment;

	FilterItemListener(FindEarlyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.filterListAdapter.setSelectedPosition(position);
		// filterIndex 1 to 4 maps to selections slot 0 to 3. For example, picking row 2 while
		// filter 3 is open sets selections[2] = 2. Any other index only moves the highlight.
		if (fragment.filterIndex == 1) {
			fragment.selections[0] = position;
		} else if (fragment.filterIndex == 2) {
			fragment.selections[1] = position;
		} else if (fragment.filterIndex == 3) {
			fragment.selections[2] = position;
		} else if (fragment.filterIndex == 4) {
			fragment.selections[3] = position;
		}
	}
}
