/*
 * Click handler that opens AllCollectActivity from MineFragment only when
 * LoginHelper.ensureLoggedIn returns true. Otherwise the click does nothing here.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.gallarix.youzitang.ui.activity.AllCollectActivity;
import com.gallarix.youzitang.util.LoginHelper;

class MineCollectClickListener implements View.OnClickListener
{
	final MineFragment owner;

	MineCollectClickListener(MineFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if (LoginHelper.ensureLoggedIn(owner.context))
		{
			Intent collect = new Intent(owner.context, AllCollectActivity.class);
			owner.startActivity(collect);
		}
	}

}
