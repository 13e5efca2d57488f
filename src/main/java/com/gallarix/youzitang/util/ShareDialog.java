/*
 * Shows a dialog with a four-column grid of share targets and starts sharing on whichever one is
 * tapped. ShareAdapter and ShareItemClickListener read this object's package-private arrays. A tap
 * calls back into shareTo with a platform name, and shareTo builds a OnekeyShare request from the
 * stored text plus a fixed title link and image, then shows it.
 */
package com.gallarix.youzitang.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.GridView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.gallarix.youzitang.R;

public class ShareDialog {
	/**
	 * Array order is a contract: ShareItemClickListener maps positions 0..3 to platforms in this
	 * same order, so reordering or adding entries needs matching changes there and in shareIcons.
	 */
	String[] shareNames = {"QQ", "微信", "新浪微博", "腾讯微博"};
	int[] shareIcons = {R.drawable.share_qq, R.drawable.share_wechat,
            R.drawable.share_sina, R.drawable.share_tencent};
	Activity activity;
	private String shareText;
	public ShareDialog(Activity activity,String shareText){
		this.activity = activity;
		this.shareText = shareText;
		
	}
	public final void shareTo(boolean silent, String platform) {
		OnekeyShare oks = new OnekeyShare();
		oks.setTitleUrl("www.baidu.com");
		// text是分享文本，所有平台都需要这个字段
		oks.setText(shareText);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		if (platform != null) {
		  oks.setPlatform(platform);
		}
		oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/05/21/oESpJ78_533x800.jpg");
		// 启动分享GUI
		oks.show(activity);
	}
	/**
	 * 分享弹出框
	 */
	public void showShareDialog() {
		GridView gridView = new GridView(activity);
		gridView.setNumColumns(4);
        gridView.setAdapter(new ShareAdapter(this));
        gridView.setPadding(10, 10, 10, 10);
        gridView.setOnItemClickListener(new ShareItemClickListener(this));
        new AlertDialog.Builder(activity)
                 .setTitle("分享")
                 .setView(gridView)
                 .setNegativeButton(R.string.cntt_cancel,null)
                 .show();
	}
}
