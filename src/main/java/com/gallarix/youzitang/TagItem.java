/*
 * Plain holder of one tag's text and style. Only text is set by the constructor; the other fields
 * stay zero or false until assigned.
 */
package com.gallarix.youzitang;

/**
 * TagView中的一个标签及其样式
 */
public class TagItem {
	public String text;
	public int textColor;
	public int backgroundColor;
	public float radius;
	public float textSize;
	public float borderWidth;
	public int borderColor;
	public boolean isDeletable;

	public TagItem(String text) {
		this.text = text;
	}
}
