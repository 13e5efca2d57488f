/*
 * Turns a search response into SearchActivity's result list. It parses with the activity's Gson
 * into BeanFindEarly, stores the rows in listRows, binds them through listAdapter to mListView and
 * hides the tag view. The failure, empty and normal paths each dismiss the loading indicator.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

import com.gallarix.youzitang.bean.BeanFindEarly;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class SearchResultCallBack extends HttpCallBack {

    final SearchActivity activity;

    SearchResultCallBack(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        ViewInject.toast(errorNo + strMsg);
        activity.dismissLoading();
    }


    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        BeanFindEarly beanFindEarly = activity.gson.fromJson(t, BeanFindEarly.class);
        if (beanFindEarly != null) {
            // An empty result returns before listRows is set, so the previous list stays in place,
            // and item taps keep treating it as before.
            if(beanFindEarly.rows.size()==0){
                ViewInject.toast("没有搜索到结果!!");
                activity.dismissLoading();
                return;
            }
            activity.listRows = beanFindEarly.rows;
            activity.listAdapter.setData(activity.listRows);
            activity.mListView.setAdapter(activity.listAdapter);
            activity.mTagListView.setVisibility(View.GONE);
        }
        activity.dismissLoading();
    }
}
