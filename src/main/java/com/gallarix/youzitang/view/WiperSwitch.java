/*
 * Checkbox that turns the standard checked-change callback into OnWiperChangedListener, passing
 * itself and the new state. Setting a new listener replaces the previous one, since both use the
 * single checked-change slot.
 */
package com.gallarix.youzitang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * 开关, 状态改变时通知OnWiperChangedListener
 */
public class WiperSwitch extends CheckBox {
	public WiperSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnWiperChangedListener(final OnWiperChangedListener listener) {
		setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				listener.OnChanged(WiperSwitch.this, isChecked);
			}
		});
	}
}
