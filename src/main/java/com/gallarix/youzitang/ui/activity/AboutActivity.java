/*
 * Fills TitleBarActivity's title-bar screen with the about page: overrides of its hooks load the
 * about layout into the content area, set the title, hide the right icon and turn the left icon
 * into a back button.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;

public class AboutActivity extends TitleBarActivity {
    @Override
    protected void initView() {
        // Clearing first leaves the about layout as the container's only child, whatever it held
        // before.
        mFrag_content.removeAllViews();
        mFrag_content.addView(View.inflate(this,R.layout.frag_about,null));
    }
    @Override
    protected void setMiddleText(TextView mMiddleTextView) {
        super.setMiddleText(mMiddleTextView);
        mMiddleTextView.setText(R.string.frag_about_title);
    }

    @Override
    protected void setRightImageView(ImageView mRightImageView) {
        super.setRightImageView(mRightImageView);
        mRightImageView.setVisibility(View.GONE);
    }

    @Override
    protected void setLeftImageView(ImageView mLeftImageView) {
        super.setLeftImageView(mLeftImageView);
        mLeftImageView.setImageResource(R.drawable.nav_back);
    }

    @Override
    protected void clickLeftImageView() {
        super.clickLeftImageView();
        // Closes this screen after the base click handling has run.
        finish();
    }
}
