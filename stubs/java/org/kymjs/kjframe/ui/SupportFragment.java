/*
 * Stand-in for KJFrame's SupportFragment, written from this app's callers: inflaterView() builds the
 * fragment's view, then the @BindView fields are bound, then initData() and initWidget(View) run;
 * bound clicks reach widgetClick(View).
 */
package org.kymjs.kjframe.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class SupportFragment extends Fragment implements View.OnClickListener {

	protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflaterView(inflater, container, savedInstanceState);
		AnnotateUtil.initBindView(this, view);
		initData();
		initWidget(view);
		return view;
	}

	protected void initData() {
	}

	protected void initWidget(View parentView) {
	}

	protected void widgetClick(View v) {
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}
}
