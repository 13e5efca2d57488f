/*
 * Opens a ShareDialog titled with the share string for the platform at the tapped grid position.
 * The platform comes from the activity's sharePlatforms array, so position 0 is QQ and position 3
 * is Tencent Weibo.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.util.ShareDialog;

/**
 * 把应用分享到点击的平台
 */
class GetCandyShareClickListener implements AdapterView.OnItemClickListener {
	final GetCandyActivity activity;

	GetCandyShareClickListener(GetCandyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		new ShareDialog(activity, activity.getString(R.string.share))
				.shareTo(true, activity.sharePlatforms[position]);
	}
}
