/*
 * Maps settings rows by position. Row 0 only shows a not-yet-available toast, row 1 opens the
 * clear-cache dialog, and row 2 opens StayDetailActivity with the about page's address in the
 * "html" extra. Other positions do nothing.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.kymjs.kjframe.ui.ViewInject;

class SettingItemClickListener implements AdapterView.OnItemClickListener{

	final SettingActivity activity;

	SettingItemClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// The cases follow the list's row order, so reordering or inserting rows needs matching
		// changes here.
		switch (position) {
			case 0:
				ViewInject.toast("暂未开放,敬请期待!");
				break;

			//清理缓存
			case 1:
				activity.cleanCacheDialog();
				break;

			//关于我们
			case 2:
				Intent intent = new Intent(activity,StayDetailActivity.class);
				intent.putExtra("html","http://www.kidsapp.example/upload/files/aboutMe.html?time=Tue%20Jan%2012%2015:42:18%20CST%202016");
				activity.startActivity(intent);
				break;
		}
	}

}
