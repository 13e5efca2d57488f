/*
 * Receives the clicked tag together with the clickable tag view that holds it.
 */
package com.gallarix.youzitang.view;

public interface TagClickListener {
	void onTagClick(TagView v, Tag tag);
}
