/*
 * Clears the fragment's hasMore flag once the last visible list position equals the fragment's
 * total, after which a pull up shows the no-more notice instead of requesting a page.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.AbsListView;

class ChoiceScrollListener implements AbsListView.OnScrollListener{
    final ChoiceFragment fragment;
    
    ChoiceScrollListener(ChoiceFragment f){
        super();
        fragment=f;
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (view.getLastVisiblePosition() == fragment.total) {// 判断是否滚动到底
            fragment.hasMore = false;
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
