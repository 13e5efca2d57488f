/*
 * Watches scrolling of the choice list. It clears the fragment's `hasMore` flag once the last
 * visible position reaches the fragment's `total`.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.AbsListView;

class ListScrollListener2 implements AbsListView.OnScrollListener {

	final ChoiceListFragment fragment;

	ListScrollListener2(ChoiceListFragment fragment) {
		this.fragment = fragment;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// An exact match is needed. This listener only ever sets `hasMore` to false and never back
		// to true.
		if(view.getLastVisiblePosition() == fragment.total){
    		fragment.hasMore = false;
    	}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
}
