/*
 * Handles the server reply to deleting one baby. A failure toasts the error message. A success
 * removes the entry at the captured position from the activity's list, refreshes the list adapter
 * and shows the empty-state text once no babies remain.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class BabyDeleteCallback extends HttpCallBack {
	final BabyDeleteClickListener parent;
	private final int position;

	BabyDeleteCallback(BabyDeleteClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.toast("删除失败," + strMsg);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		// Removal is by index: the position was captured when the row was bound, and the entry at
		// that index is the one taken out.
		this.parent.adapter.activity.babyInfoData.remove(position);
		this.parent.adapter.activity.babyAdapter.notifyDataSetChanged();
		ViewInject.toast("删除成功");
		// 如果用户把所有宝宝都删除了
		if (this.parent.adapter.activity.babyInfoData.size() == 0) {
			this.parent.adapter.activity.noBabyInfoTV.setVisibility(View.VISIBLE);
		}
	}
}
