/*
 * Single-method callback with no arguments; it carries no scroll amount.
 */
package com.gallarix.youzitang.view;

/**
 * 在顶部继续下拉时的回调
 */
public interface OnHideListener {
	void onHide();
}
