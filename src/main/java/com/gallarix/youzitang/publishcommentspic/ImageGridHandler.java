/*
 * Created in the activity's onCreate, so it runs on that thread. It shows the selection-limit
 * toast for message code 0 and ignores other codes.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 选满9张后再选时提示
 */
class ImageGridHandler extends Handler {
	final ImageGridActivity activity;

	ImageGridHandler(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			Toast.makeText(activity, "最多选择9张图片", Toast.LENGTH_SHORT).show();
		}
	}
}
