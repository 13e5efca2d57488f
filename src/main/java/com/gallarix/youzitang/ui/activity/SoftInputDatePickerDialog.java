/*
 * A date picker dialog that keeps the soft keyboard hidden when it opens; otherwise it behaves as
 * the standard DatePickerDialog.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

class SoftInputDatePickerDialog extends DatePickerDialog {
    final AddBabyActivity activity;

    public SoftInputDatePickerDialog(AddBabyActivity activity, Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        this.activity = activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window exists only after super.onCreate, so the soft input mode is set here.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
