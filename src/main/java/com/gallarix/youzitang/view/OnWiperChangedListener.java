/*
 * Receives the switch that changed and its new checked state.
 */
package com.gallarix.youzitang.view;

public interface OnWiperChangedListener {
	void OnChanged(WiperSwitch wiperSwitch, boolean checkState);
}
