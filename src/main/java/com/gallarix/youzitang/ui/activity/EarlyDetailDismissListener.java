/*
 * Click handler that dismisses the dialog given to its constructor whenever the view it is set on
 * is clicked.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Dialog;
import android.view.View;

class EarlyDetailDismissListener implements View.OnClickListener {
	private final Dialog dialog;
	final EarlyDetailActivity activity;

	EarlyDetailDismissListener(EarlyDetailActivity act, final Dialog dialog) {
		activity = act;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
