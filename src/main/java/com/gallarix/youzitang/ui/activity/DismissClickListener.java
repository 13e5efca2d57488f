/*
 * Click handler that only closes the dialog given at construction and starts no navigation, unlike
 * the bike and car listeners.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final EarlyDetailActivity activity;
    private final Dialog dialog;

    DismissClickListener(EarlyDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
