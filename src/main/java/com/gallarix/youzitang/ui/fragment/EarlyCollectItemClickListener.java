/*
 * Opens the detail screen for a tapped list item. It looks up the item through the list's adapter,
 * casts it to BeanFindEarly.FindEarlyRows, and passes its id to fragment.openDetail.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.bean.BeanFindEarly;

class EarlyCollectItemClickListener implements AdapterView.OnItemClickListener {

	final EarlyCollectFragment fragment;

	EarlyCollectItemClickListener(EarlyCollectFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is resolved through the list view's adapter rather than fragment.rows.
		BeanFindEarly.FindEarlyRows row = (BeanFindEarly.FindEarlyRows) parent
				.getAdapter().getItem(position);
		fragment.openDetail(row.id);
	}
}
