/*
 * Receives the list response and routes it by the fragment's appending flag: set means a pulled-up
 * page added by appendData, unset means a full reload by loadData. Both outcomes hide the loading
 * image, and failure also clears the flag and ends the refresh.
 */
package com.gallarix.youzitang.ui.fragment;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

import com.gallarix.youzitang.util.ViewHelper;

class ChoiceHttpCallback extends HttpCallBack {
    final ChoiceFragment fragment;

    ChoiceHttpCallback(ChoiceFragment f) {
        super();
        fragment = f;
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        fragment.appending = false;
        ViewInject.toast(errorNo + strMsg);
        if (-1 == errorNo) {
            fragment.locationText.setText("无法连接到服务器");
        }
        fragment.listView.onRefreshComplete();
        // Drops the pending timeout message so its toast does not follow this error.
        fragment.handler.removeMessages(2);
        ViewHelper.hideView(fragment.loadingGif);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        if (fragment.appending) {
            fragment.appendData(result);
            fragment.appending = false;
        } else {
            fragment.loadData(result);
        }
        ViewHelper.hideView(fragment.loadingGif);
    }
}
