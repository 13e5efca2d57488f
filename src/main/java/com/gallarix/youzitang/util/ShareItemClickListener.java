/*
 * Turns a tap on the share grid into a share call by mapping the tapped position to a platform
 * name and passing it to the owning dialog's shareTo.
 */
package com.gallarix.youzitang.util;

import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareDialog owner;

	public ShareItemClickListener(ShareDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 // Positions follow the shareNames order, and any position outside 0..3 matches no case
		 // and does nothing.
		 switch (position) {
         case 0: {
        	 owner.shareTo(true, QQ.NAME);
             break;
         }
         case 1: {
        	 owner.shareTo(true, Wechat.NAME);
             break;
         }
         case 2: {
        	 owner.shareTo(true, SinaWeibo.NAME);
             break;
         }
         case 3: {
        	 owner.shareTo(true, TencentWeibo.NAME);
             break;
         }
         
         }

	}

}
