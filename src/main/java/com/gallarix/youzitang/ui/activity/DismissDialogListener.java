/*
 * Dismisses the Dialog given at construction when the view this listener is attached to is
 * clicked.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final SettingActivity activity;

    private final Dialog dialog;

    DismissDialogListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
