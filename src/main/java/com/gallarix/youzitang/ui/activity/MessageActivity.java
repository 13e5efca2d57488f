/*
 * Title bar screen that fills the content area with the message layout, shows a back arrow and the
 * message title, and closes when back is tapped.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;

/**
 * 我的消息
 */
public class MessageActivity extends TitleBarActivity {
	@Override
	protected void initView() {
		// Clear first so the container holds only this layout.
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_message, null));
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		textView.setText(R.string.message);
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}
}
