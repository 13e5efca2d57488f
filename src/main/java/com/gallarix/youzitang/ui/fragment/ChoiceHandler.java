/*
 * Turns delayed messages from the refresh listener into a toast and ends the list's refresh
 * animation: what 1 carries the no-more-content notice, what 2 the timeout notice, and other codes
 * are ignored.
 */
package com.gallarix.youzitang.ui.fragment;

import android.os.Handler;
import android.os.Message;

import org.kymjs.kjframe.ui.ViewInject;

class ChoiceHandler extends Handler{
    final ChoiceFragment fragment;
    ChoiceHandler(ChoiceFragment f){
        super();
        fragment=f;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ViewInject.toast("没有更多内容了");
                fragment.listView.onRefreshComplete();
                break;
            case 2:
                ViewInject.toast("请求超时,请重试!");
                fragment.listView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
