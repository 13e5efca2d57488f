/*
 * Tag item built from a title, whose getTitle returns the inherited text field.
 */
package com.gallarix.youzitang.view;

import com.gallarix.youzitang.TagItem;

/**
 * 可点击的标签
 */
public class Tag extends TagItem {
	public Tag(String title) {
		super(title);
	}

	public String getTitle() {
		return text;
	}
}
