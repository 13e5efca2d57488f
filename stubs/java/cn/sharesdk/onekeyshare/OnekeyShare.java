/*
 * Stand-in for ShareSDK's one-key share (the share service can't be reached here): show() hands the text, link
 * and picture to the device's share sheet (ACTION_SEND), naming the platform chosen, if any.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
	private String titleUrl;
	private String text;
	private String imageUrl;
	private String platform;

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setDialogMode() {
	}

	public void disableSSOWhenAuthorize() {
	}

	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, text + " " + titleUrl + " " + imageUrl)
				.putExtra(Intent.EXTRA_SUBJECT, platform);
		context.startActivity(Intent.createChooser(send, platform).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
