/*
 * Click handler that opens GetCandyActivity from MineFragment only when LoginHelper.ensureLoggedIn
 * returns true. Otherwise the click does nothing here.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.gallarix.youzitang.ui.activity.GetCandyActivity;
import com.gallarix.youzitang.util.LoginHelper;

class MineCandyClickListener implements View.OnClickListener
{
	final MineFragment owner;

	MineCandyClickListener(MineFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if (LoginHelper.ensureLoggedIn(owner.context))
		{
			Intent integral = new Intent(owner.context, GetCandyActivity.class);
			owner.startActivity(integral);
		}
	}

}
