/*
 * Parses the candy detail reply into BeanCandyDetailed, stores its rows as the activity's list in
 * reverse order, sets a new adapter over that list and hides the loading image. A failure is
 * toasted instead.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.BeanCandyDetailed;
import com.gallarix.youzitang.util.ViewHelper;

import java.util.Collections;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class CandyDetailedCallback extends HttpCallBack {

	final CandyDetailedActivity activity;

	CandyDetailedCallback(CandyDetailedActivity candyDetailedActivity) {
		super();
		this.activity = candyDetailedActivity;
	}

	@Override
	public void onFailure(int arg0, String strMsg) {
		super.onFailure(arg0, strMsg);
		ViewInject.toast(strMsg);
		ViewHelper.hideView(activity.loadingImageView);
	}

	@Override
	public void onSuccess(String jsonString) {
		super.onSuccess(jsonString);
		BeanCandyDetailed beanCandyDetailed = activity.gson
				.fromJson(jsonString, BeanCandyDetailed.class);
		// Gson yields null for an empty body, and then nothing here changes.
		if (beanCandyDetailed != null) {
			activity.candyDetailedData = beanCandyDetailed.rows;
			// Reverses the list in place, so rows a, b, c arrive and are shown as c, b, a.
			Collections.reverse(activity.candyDetailedData);
			activity.mListView.setAdapter(new CandyDetailedAdapter(activity));
			ViewHelper.hideView(activity.loadingImageView);
		}
	}
}
