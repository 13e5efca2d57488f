/*
 * Handles clicks on a FindEarlyFragment's filter bar. The action button calls applyFilter. Each of
 * the four tabs loads its option names and current choice into filterListAdapter, records
 * filterIndex and shows only its own indicator.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;

import com.gallarix.youzitang.R;

class TabClickListener implements View.OnClickListener {
	final FindEarlyFragment host;

	TabClickListener(FindEarlyFragment fragment) {
		host = fragment;
	}

	@Override
	public void onClick(View v) {
		// filterIndex is one-based while selections is zero-based. Distance pairs selections[0]
		// with filterIndex 1, class pairs 1 with 2, age pairs 2 with 3, and sort pairs 3 with 4.
		switch (v.getId()) {
		case R.id.findEarly_filter_action:
			host.applyFilter();
			break;
		case R.id.findEarly_distance:
			host.filterListAdapter.setData(host.distanceNames, host.selections[0]);
			host.filterIndex = 1;
			host.indicator0.setVisibility(View.VISIBLE);
			host.indicator1.setVisibility(View.INVISIBLE);
			host.indicator2.setVisibility(View.INVISIBLE);
			host.indicator3.setVisibility(View.INVISIBLE);
			break;

		case R.id.findEarly_class:
			host.filterListAdapter.setData(host.eduTypeNames, host.selections[1]);
			host.filterIndex = 2;
			host.indicator0.setVisibility(View.INVISIBLE);
			host.indicator2.setVisibility(View.INVISIBLE);
			host.indicator1.setVisibility(View.VISIBLE);
			host.indicator3.setVisibility(View.INVISIBLE);
			break;

		case R.id.findEarly_age:
			host.filterListAdapter.setData(host.ageNames, host.selections[2]);
			host.filterIndex = 3;
			host.indicator0.setVisibility(View.INVISIBLE);
			// Age shows indicator2 and sort shows indicator3, so indicator numbers follow the
			// selections indexes rather than the order of statements here.
			host.indicator2.setVisibility(View.VISIBLE);
			host.indicator1.setVisibility(View.INVISIBLE);
			host.indicator3.setVisibility(View.INVISIBLE);
			break;

		case R.id.findEarly_sort:
			host.filterListAdapter.setData(host.sortNames, host.selections[3]);
			host.filterIndex = 4;
			host.indicator0.setVisibility(View.INVISIBLE);
			host.indicator2.setVisibility(View.INVISIBLE);
			host.indicator1.setVisibility(View.INVISIBLE);
			host.indicator3.setVisibility(View.VISIBLE);
			break;

		// Clicks from any other view id are ignored.
		default:
			break;
		}
	}
}
