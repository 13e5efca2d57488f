/*
 * Receives the choice-list request's result. It delegates a successful body to the fragment's
 * `handleResponse`. On failure it shows the error message and stops the refresh indicator.
 */
package com.gallarix.youzitang.ui.fragment;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class ListHttpCallBack extends HttpCallBack {

	final ChoiceListFragment fragment;

	ListHttpCallBack(ChoiceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int errorNo, String message) {
		super.onFailure(errorNo, message);
		ViewInject.toast(message);
		// Ends the pull-to-refresh state so the list does not stay stuck showing a refresh after a
		// failed request.
		fragment.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		fragment.handleResponse(response);
	}
}
