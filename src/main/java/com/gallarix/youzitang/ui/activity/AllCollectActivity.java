/*
 * Shows two collection lists in a ViewPager beneath a title bar that has a back arrow, a title and
 * no right icon. initView inflates the layout into the inherited content container. It then builds
 * pagerData with an EarlyCollectFragment followed by a ChoiceListFragment. initWidget attaches a
 * pager adapter and a page-change listener, each built with this activity. Tapping either label
 * button jumps the pager to the matching page.
 */
package com.gallarix.youzitang.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.ui.fragment.ChoiceListFragment;
import com.gallarix.youzitang.ui.fragment.EarlyCollectFragment;

import java.util.ArrayList;

import org.kymjs.kjframe.ui.BindView;

public class AllCollectActivity extends TitleBarActivity {
	
	/**
	 * Taps on this label are handled in widgetClick, which selects page 0.
	 */
	@BindView(id = R.id.early_collect_lable, click = true)
	private Button mEarlyBtn;
	@BindView(id = R.id.choice_collect_lable, click = true)
	private Button mChoiceBtn;
	@BindView(id = R.id.allCollect_early)
	Button earlyCollect;
	@BindView(id = R.id.allCollect_choice)
	Button choiceCollect;
	@BindView(id = R.id.pager)
	private ViewPager mViewPager;
	ArrayList<Fragment> pagerData;
	
	@Override
	protected void setLeftImageView(ImageView leftImageView) {
		super.setLeftImageView(leftImageView);
		leftImageView.setImageResource(R.drawable.top_back_selector);
	}
	@Override
	protected void setRightImageView(ImageView rightImageView) {
		super.setRightImageView(rightImageView);
		rightImageView.setVisibility(View.GONE);
	}
	@Override
	protected void setMiddleText(TextView middleTextView) {
		super.setMiddleText(middleTextView);
		middleTextView.setText("我的收藏");
	}
	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}
	@Override
	protected void initView() {
		// Clears the inherited container first, so the inflated layout replaces whatever it
		// already held instead of being added beside it.
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.all_collect_layout, null));
		pagerData = new ArrayList<Fragment>();
		pagerData.add(new EarlyCollectFragment());
		pagerData.add(new ChoiceListFragment());
	}
	@Override
	public void initWidget() {
		super.initWidget();
		mViewPager.setAdapter(new AllCollectPagerAdapter(this, getSupportFragmentManager()));
		mViewPager.setOnPageChangeListener(new AllCollectPageChangeListener(this));
	}
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.early_collect_lable:
			// These page indices follow the order in which initView adds the fragments to
			// pagerData: 0 is the EarlyCollectFragment and 1 is the ChoiceListFragment.
			mViewPager.setCurrentItem(0);
			break;
		case R.id.choice_collect_lable:
			mViewPager.setCurrentItem(1);
			break;
		}
	}
}
