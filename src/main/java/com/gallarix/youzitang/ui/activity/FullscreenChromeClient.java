/*
 * Lets a WebView in AdvertisementFroLunBoActivity go full-screen by adding the view it hands over
 * to the activity's content at full size, and removes that view when full-screen ends. customView
 * and customViewCallback hold the single active full-screen view between onShowCustomView and
 * onHideCustomView.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

class FullscreenChromeClient extends WebChromeClient {

    private View customView;

    private WebChromeClient.CustomViewCallback customViewCallback;

    final AdvertisementFroLunBoActivity activity;

    FullscreenChromeClient(AdvertisementFroLunBoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHideCustomView() {
        // 退出全屏,释放资源
        if (customView == null) {
            // No active view means there is nothing to remove, so an extra hide request is
            // harmless.
            return;
        }
        ((ViewGroup) customView.getParent()).removeView(customView);
        // The WebView is told the view is gone before the reference is cleared for the next
        // request.
        customViewCallback.onCustomViewHidden();
        customView = null;
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation,
                                 CustomViewCallback callback) {
        // The requested orientation is ignored, so both overloads share one path.
        this.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        //请求全屏,保存参数
        if (this.customView != null) {
            // A second request while a view is showing is refused at once through its own
            // callback, keeping at most one custom view attached.
            callback.onCustomViewHidden();
            return;
        }
        this.customView = view;
        this.customViewCallback = callback;
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
