/*
 * Click handler that dismisses the dialog handed to its constructor, whichever view it is attached
 * to.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Dialog;
import android.view.View;

class ChoiceDetail2DismissListener implements View.OnClickListener {

	private final Dialog dialog;
	final ChoiceDetailActivity activity;

	ChoiceDetail2DismissListener(ChoiceDetailActivity act, final Dialog dialog) {
		activity = act;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
