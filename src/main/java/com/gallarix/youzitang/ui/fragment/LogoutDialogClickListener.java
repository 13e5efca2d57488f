/*
 * Dialog button listener for MineFragment that calls AppUtil.callServiceHotline with the
 * fragment's context, whichever button is pressed.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.DialogInterface;

import com.gallarix.youzitang.util.AppUtil;

class LogoutDialogClickListener implements DialogInterface.OnClickListener
{
	final MineFragment owner;

	LogoutDialogClickListener(MineFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		AppUtil.callServiceHotline(owner.context);
	}

}
