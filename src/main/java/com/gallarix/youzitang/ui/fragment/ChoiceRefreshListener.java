/*
 * Drives paging: a pull down resets to page 1 and restarts from startLocation, while a pull up
 * asks for the next page only while hasMore is set. Each request also arms a five-second timeout
 * that ChoiceHandler shows as a toast.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChoiceRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final ChoiceFragment fragment;
    ChoiceRefreshListener(ChoiceFragment f){
        super();
        fragment=f;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        fragment.startLocation();
        /*--------5秒内没有回调时提示超时------*/
        fragment.handler.sendEmptyMessageDelayed(2, 5000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (fragment.hasMore) {
            // Set before requestList so the callback appends this page instead of replacing the
            // list.
            fragment.appending = true;
            fragment.page++;
            fragment.requestList();
            /*--------5秒内没有回调时提示超时------*/
            fragment.handler.sendEmptyMessageDelayed(2, 5000);
        } else {
            // No request is made; after one second the handler shows the no-more notice and ends
            // the refresh.
            fragment.handler.sendEmptyMessageDelayed(1, 1000);
        }
    }
}
