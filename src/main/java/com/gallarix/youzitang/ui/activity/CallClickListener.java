/*
 * Places a phone call to the number shown in the tapped view, then closes the dialog that offered
 * it.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

class CallClickListener implements View.OnClickListener {
    final EarlyDetailActivity activity;
    private final Dialog dialog;

    CallClickListener(EarlyDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The clicked view must be a TextView; its text is prefixed with tel: and launched with
        // the CALL action.
        this.activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + ((TextView) v).getText())));
        this.dialog.dismiss();
    }
}
