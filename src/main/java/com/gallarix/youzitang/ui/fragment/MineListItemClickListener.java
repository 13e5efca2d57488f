/*
 * Routes taps on MineFragment's menu list to the message, baby-info or candy-shop screen by row
 * position, after a login check.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.ui.activity.BabyInfoActivity;
import com.gallarix.youzitang.ui.activity.CandyShopActivity;
import com.gallarix.youzitang.ui.activity.MessageActivity;
import com.gallarix.youzitang.util.LoginHelper;

import org.kymjs.kjframe.ui.ViewInject;

class MineListItemClickListener implements AdapterView.OnItemClickListener
{
	final MineFragment owner;

	MineListItemClickListener(MineFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A failed login check ends the tap before any screen opens.
		if (!LoginHelper.ensureLoggedIn(owner.context))
			return;
		Intent toActy;
		switch (position)
		{
		case 0:
			toActy = new Intent(owner.context, MessageActivity.class);
			owner.startActivity(toActy);
			break;
		case 1:
			toActy = new Intent(owner.context, BabyInfoActivity.class);
			owner.startActivity(toActy);
			break;
		case 2:
			toActy = new Intent(owner.context, CandyShopActivity.class);
			owner.startActivity(toActy);
			break;
		// Positions past 2 show an error toast instead of navigating.
		default:
			ViewInject.toast("发生错误!");
			break;
		}
	}

}
