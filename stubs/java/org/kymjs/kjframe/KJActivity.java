/*
 * Stand-in for KJFrame's KJActivity, written from this app's callers: setRootView() builds the screen,
 * then the @BindView fields are bound, then initData() and initWidget() run; bound clicks reach
 * widgetClick(View). changeFragment shows one fragment of a container and hides the one shown before.
 */
package org.kymjs.kjframe;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.AnnotateUtil;
import org.kymjs.kjframe.ui.SupportFragment;

public abstract class KJActivity extends FragmentActivity implements View.OnClickListener {
	private static final List<Activity> stack = new ArrayList<Activity>();
	private SupportFragment currentFragment;

	public static Activity topActivity() {
		return stack.get(stack.size() - 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		stack.add(this);
		setRootView();
		AnnotateUtil.initBindView(this, getWindow().getDecorView());
		initData();
		initWidget();
	}

	@Override
	protected void onDestroy() {
		stack.remove(this);
		super.onDestroy();
	}

	public abstract void setRootView();

	public void initData() {
	}

	public void initWidget() {
	}

	public void widgetClick(View v) {
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	public void changeFragment(int resView, SupportFragment targetFragment) {
		if (targetFragment == currentFragment) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (!targetFragment.isAdded()) {
			transaction.add(resView, targetFragment);
		}
		transaction.show(targetFragment);
		if (currentFragment != null) {
			transaction.hide(currentFragment);
		}
		currentFragment = targetFragment;
		transaction.commit();
	}
}
