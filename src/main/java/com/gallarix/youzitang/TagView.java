/*
 * Lays out child tag views left to right and wraps to a new line when the next tag would pass the
 * available width. The spacing setters take dp and store pixels. Padding is copied into each tag
 * when it is created, so it must be set before addTag. Margins are read on every measure and
 * layout pass. onMeasure and onLayout walk the children with the same wrap rule, so the measured
 * height matches where the children are placed.
 */
package com.gallarix.youzitang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 自动换行排列的标签
 */
public class TagView extends ViewGroup {
	private int lineMargin;
	private int tagMargin;
	private int textPaddingLeft;
	private int textPaddingTop;
	private int textPaddingRight;
	private int textPaddingBottom;

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLineMargin(int lineMargin) {
		this.lineMargin = dp(lineMargin);
	}

	public void setTagMargin(int tagMargin) {
		this.tagMargin = dp(tagMargin);
	}

	public void setTextPaddingLeft(int padding) {
		textPaddingLeft = dp(padding);
	}

	public void setTextPaddingTop(int padding) {
		textPaddingTop = dp(padding);
	}

	public void setTextPaddingRight(int padding) {
		textPaddingRight = dp(padding);
	}

	public void setTexPaddingBottom(int padding) {
		textPaddingBottom = dp(padding);
	}

	/**
	 * Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, and adding 0.5 truncates to 5.
	 */
	private int dp(float value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	public void addTag(TagItem tag) {
		addView(createTagView(tag));
	}

	/** 一个标签的视图 */
	protected TextView createTagView(TagItem tag) {
		TextView view = new TextView(getContext());
		view.setText(tag.text);
		view.setTextColor(tag.textColor);
		// TextView.setTextSize(float) reads the value as sp, so it scales with the user's font
		// setting.
		view.setTextSize(tag.textSize);
		view.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
		GradientDrawable background = new GradientDrawable();
		background.setColor(tag.backgroundColor);
		background.setCornerRadius(tag.radius);
		// Border width is truncated to whole pixels, so 1.7 becomes 1.
		background.setStroke((int) tag.borderWidth, tag.borderColor);
		view.setBackgroundDrawable(background);
		return view;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width left for tags inside this view's horizontal padding.
		int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int lineHeight = 0;
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each tag may be at most the content width wide; its height is unconstrained.
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
			// Wrap only when the line already holds a tag, so a tag wider than the line gets its
			// own line rather than an empty line before it. Example: width 300, tagMargin 10, tags
			// 120 and 150 wide: after the first tag x is 130, and 130+150=280 fits; a third tag 50
			// wide checks 290+50=340>300 and wraps.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				height += lineHeight + lineMargin;
				x = 0;
				lineHeight = 0;
			}
			x += child.getMeasuredWidth() + tagMargin;
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		// Width always takes the full spec size. Height is the finished lines plus the last line's
		// height and vertical padding, limited by resolveSize to what the parent allows.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
				resolveSize(height + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// x starts at the left padding, so testing against this right edge applies the same
		// content width that onMeasure used.
		int width = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Same wrap test as onMeasure, shifted by the left padding.
			if (x > getPaddingLeft() && x + child.getMeasuredWidth() > width) {
				y += lineHeight + lineMargin;
				x = getPaddingLeft();
				lineHeight = 0;
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + tagMargin;
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
	}
}
