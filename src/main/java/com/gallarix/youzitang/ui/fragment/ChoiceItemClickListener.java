/*
 * Opens the detail screen when a list row is tapped: the tapped row is read from the list's
 * adapter and its id is passed to ChoiceDetailActivity under the "choiceOneId" extra.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.bean.BeanChoice;
import com.gallarix.youzitang.ui.activity.ChoiceDetailActivity;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener {

	final ChoiceListFragment fragment;

	ChoiceItemClickListener(ChoiceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must hold BeanChoice.Rows items; any other item type throws
		// ClassCastException here.
		BeanChoice.Rows row = (BeanChoice.Rows) parent.getAdapter().getItem(position);
		Intent intent = new Intent(fragment.getActivity(), ChoiceDetailActivity.class);
		intent.putExtra("choiceOneId", row.id);
		fragment.startActivity(intent);
	}
}
