/*
 * Runs a search for a tapped tag's title after hiding the soft keyboard shown for mEditText.
 * Appending "" makes the title a String, giving "null" if the title is null.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.util.KeyboardUtil;
import com.gallarix.youzitang.view.Tag;
import com.gallarix.youzitang.view.TagClickListener;
import com.gallarix.youzitang.view.TagView;

class SearchTagClickListener implements TagClickListener{


    final SearchActivity activity;

    SearchTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    //标签的点击事件
    @Override
    public void onTagClick(TagView v, Tag tag) {
        KeyboardUtil.hideKeyboard(activity.mEditText,activity);
        activity.searchByKeyWord(tag.getTitle()+"");
    }
}
