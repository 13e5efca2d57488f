/*
 * Click handler that places a phone call through an ACTION_CALL intent. The intent carries a tel:
 * URI built from the detail bean's contactPhone, and the constructor's dialog is then dismissed.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ChoiceDetail2CallClickListener implements View.OnClickListener {

	private final Dialog dialog;
	final ChoiceDetailActivity activity;

	ChoiceDetail2CallClickListener(ChoiceDetailActivity act,
			final Dialog dialog) {
		activity = act;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ activity.beanChoiceDetail.contactPhone));
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
