/*
 * Writes the date picked in the dialog into AddBabyActivity's birth date field.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 选好的生日写入输入框, 格式yyyy-MM-dd
 */
class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
	final AddBabyActivity activity;

	BirthDateSetListener(AddBabyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The picker's month is zero-based, so one is added: year 2014, month 9, day 5 becomes
		// "2014-10-05".
		activity.babyBirht.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}
}
