/*
 * Passes a keyword search response to SearchActivity.parseJson, except when the response body
 * equals the searched keyword, in which case nothing is parsed.
 */
package com.gallarix.youzitang.ui.activity;

import org.kymjs.kjframe.http.HttpCallBack;

/**
 *按关键字搜索时，网络请求结果的回调函数
 */
class SearchKeyWordCallBack extends HttpCallBack {

    final SearchActivity activity;
    private final String keyWord;

    SearchKeyWordCallBack(SearchActivity activity,String keyWord) {
        this.activity = activity;
        this.keyWord = keyWord;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        if(!keyWord.equals(t)){
            activity.parseJson(t);
        }
    }
}
