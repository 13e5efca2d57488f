/*
 * Builds each tab page from a shared title-bar layout and lets subclasses fill it through hook
 * methods that are all empty here. inflaterView inflates the layout and puts a loading image and
 * an empty-message text into the content area. It then calls the hooks in a fixed order:
 * onLoadStarted and setEmptyMessage, then initContentView, then onLoadFinished, then the setter
 * for each title-bar view that still exists. Clicks on the back and menu images reach widgetClick,
 * which turns them into clickLeftImage and clickRightImage.
 */
package com.gallarix.youzitang;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.kymjs.kjframe.ui.SupportFragment;

/**
 * 标签页的基类: 标题栏 + 内容区, 子类通过钩子方法填充
 */
public abstract class BaseFragment extends SupportFragment {
	/**
	 * activity and context hold the same object, assigned at the start of inflaterView; both stay
	 * null until the view has been built.
	 */
	public Activity activity;
	public Context context;
	protected ViewGroup titleBar;
	protected ViewGroup contentLayout;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
		activity = getActivity();
		context = activity;
		View root = inflater.inflate(R.layout.frag_titlebar, parent, false);
		titleBar = (ViewGroup) root.findViewById(R.id.titlebar);
		contentLayout = (ViewGroup) root.findViewById(R.id.frag_content);
		ImageView loadingView = new ImageView(activity);
		TextView emptyView = new TextView(activity);
		// The loading and empty views are added before initContentView runs, so any content a
		// subclass adds sits after them in contentLayout.
		contentLayout.addView(loadingView);
		contentLayout.addView(emptyView);
		onLoadStarted(loadingView);
		setEmptyMessage(emptyView);
		// 子类填充内容区或替换标题栏
		initContentView();
		// Runs only after initContentView returns, and gets the same loadingView that
		// onLoadStarted received.
		onLoadFinished(loadingView);
		// 标题栏的控件, 子类替换标题栏后可能不存在
		ImageView leftImage = (ImageView) root.findViewById(R.id.titlebar_img_back);
		if (leftImage != null) {
			leftImage.setOnClickListener(this);
			setLeftImage(leftImage);
		}
		TextView titleText = (TextView) root.findViewById(R.id.titlebar_text_title);
		if (titleText != null) {
			setTitleText(titleText);
		}
		ImageView rightImage = (ImageView) root.findViewById(R.id.titlebar_img_menu);
		if (rightImage != null) {
			rightImage.setOnClickListener(this);
			setRightImage(rightImage);
		}
		// The button gets no click listener here, so clicks on it never reach widgetClick.
		Button rightButton = (Button) root.findViewById(R.id.titlebar_button);
		if (rightButton != null) {
			setRightButton(rightButton);
		}
		return root;
	}

	@Override
	protected void widgetClick(View v) {
		super.widgetClick(v);
		// Only the back and menu images are routed to hooks; any other clicked view is handled by
		// the superclass alone.
		if (v.getId() == R.id.titlebar_img_back) {
			clickLeftImage();
		} else if (v.getId() == R.id.titlebar_img_menu) {
			clickRightImage();
		}
	}

	protected void initContentView() {
	}

	protected void onLoadStarted(ImageView loadingView) {
	}

	protected void onLoadFinished(ImageView loadingView) {
	}

	protected void setEmptyMessage(TextView messageView) {
	}

	/**
	 * 左边的图片
	 */
	protected void setLeftImage(ImageView image) {
	}

	protected void setTitleText(TextView view) {
	}

	/**
	 * 右边的图片
	 */
	protected void setRightImage(ImageView image) {
	}

	protected void setRightButton(Button button) {
	}

	/**
	 * 点击左边的图片
	 */
	protected void clickLeftImage() {
	}

	/**
	 * 点击右边的图片
	 */
	protected void clickRightImage() {
	}
}
