/*
 * Base screen that inflates a shared title bar layout and routes clicks on its back image, menu
 * image and menu text to overridable hooks. setRootView hands each title bar view to a setter
 * hook, stores the content container in mFrag_content, then calls initView, where subclasses fill
 * the container. Every hook is empty by default, so subclasses override only the parts they show.
 */
package com.gallarix.youzitang;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.kymjs.kjframe.KJActivity;

/**
 * 带标题栏的界面的基类: 子类通过钩子方法设置标题栏, 在initView中填充mFrag_content
 */
public abstract class TitleBarActivity extends KJActivity {
	protected ViewGroup mFrag_content;
	protected TextView mRightTextView;

	@Override
	public void setRootView() {
		setContentView(R.layout.frag_titlebar);
		ImageView leftImage = (ImageView) findViewById(R.id.titlebar_img_back);
		ImageView rightImage = (ImageView) findViewById(R.id.titlebar_img_menu);
		mRightTextView = (TextView) findViewById(R.id.titlebar_tv_menu);
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		mRightTextView.setOnClickListener(this);
		setLeftImageView(leftImage);
		setMiddleText((TextView) findViewById(R.id.titlebar_text_title));
		setRightImageView(rightImage);
		setRightTextView(mRightTextView);
		mFrag_content = (ViewGroup) findViewById(R.id.frag_content);
		// 内容须在绑定控件之前加入
		initView();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// These three ids are the views given this activity as click listener in setRootView; any
		// other id falls through with no action.
		switch (v.getId()) {
		case R.id.titlebar_img_back:
			clickLeftImageView();
			break;
		case R.id.titlebar_img_menu:
			clickRightImageView();
			break;
		case R.id.titlebar_tv_menu:
			clickRightTextView();
			break;
		}
	}

	protected void initView() {
	}

	protected void setLeftImageView(ImageView imageView) {
	}

	protected void setMiddleText(TextView textView) {
	}

	protected void setRightImageView(ImageView imageView) {
	}

	protected void setRightTextView(TextView textView) {
	}

	protected void clickLeftImageView() {
	}

	protected void clickRightImageView() {
	}

	protected void clickRightTextView() {
	}
}
