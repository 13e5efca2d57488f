/*
 * Extends the wrapping tag view so each tag it creates reports clicks to one listener, passing the
 * item cast to Tag. Added items must be Tag instances. The listener is read at click time, so it
 * can be set after tags are added.
 */
package com.gallarix.youzitang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.gallarix.youzitang.TagItem;

/**
 * 标签可点击的TagView
 */
public class TagView extends com.gallarix.youzitang.TagView {
	private TagClickListener clickListener;

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTagClickListener(TagClickListener listener) {
		clickListener = listener;
	}

	@Override
	protected TextView createTagView(final TagItem tag) {
		TextView view = super.createTagView(tag);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onTagClick(TagView.this, (Tag) tag);
				}
			}
		});
		return view;
	}
}
