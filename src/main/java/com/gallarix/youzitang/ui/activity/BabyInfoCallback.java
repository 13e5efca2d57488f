/*
 * Fills the baby-info list after the server responds. The JSON becomes rows that replace the
 * activity's babyInfoData. The screen then either shows the list through a fresh adapter or shows
 * the empty-state text.
 */
package com.gallarix.youzitang.ui.activity;

import android.util.Log;
import android.view.View;

import com.gallarix.youzitang.bean.BeanBabyInfo;

import java.util.ArrayList;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class BabyInfoCallback extends HttpCallBack {
	final BabyInfoActivity activity;

	BabyInfoCallback(BabyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		// A failure only toasts, and babyInfoData and the list stay as they were.
		ViewInject.toast("获取宝宝信息失败");
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		BeanBabyInfo beanBabyInfo = this.activity.gson.fromJson(t, BeanBabyInfo.class);

		// A null parse or null rows becomes an empty list, so the size check below never sees
		// null.
		this.activity.babyInfoData = beanBabyInfo == null || beanBabyInfo.rows == null
				? new ArrayList<BeanBabyInfo.Rows>() : beanBabyInfo.rows;
		Log.e("TAG", this.activity.babyInfoData.toString());
		if (this.activity.babyInfoData.size() != 0) {
			this.activity.noBabyInfoTV.setVisibility(View.GONE);
			// A new adapter is built and stored on each non-empty reply and is given the activity,
			// whose babyInfoData the row listeners read.
			this.activity.list.setAdapter(this.activity.babyAdapter = new BabyInfoAdapter(
					this.activity));
			this.activity.list.setDividerHeight(0);
		} else {
			this.activity.noBabyInfoTV.setVisibility(View.VISIBLE);
			// On an empty reply an existing adapter is only notified; the null check covers the
			// case where no adapter has been created yet.
			if (this.activity.babyAdapter != null) {
				this.activity.babyAdapter.notifyDataSetChanged();
			}
		}

	}
}
