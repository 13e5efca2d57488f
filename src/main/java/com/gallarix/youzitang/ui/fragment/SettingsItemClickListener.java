/*
 * Handles taps on the settings list after a login check, following the order of settingsTitles.
 * Position 0 opens the fragment's share dialog, 1 the feedback activity, 2 the hotline dialog and
 * 3 the settings activity; any other position shows an error toast.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.ui.activity.AdviceFeedbackActivity;
import com.gallarix.youzitang.ui.activity.SettingActivity;
import com.gallarix.youzitang.util.LoginHelper;

import org.kymjs.kjframe.ui.ViewInject;

class SettingsItemClickListener implements AdapterView.OnItemClickListener
{
	final MineFragment owner;

	SettingsItemClickListener(MineFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A false result ends the tap with no action, so every entry, sharing included, needs a
		// login.
		if (!LoginHelper.ensureLoggedIn(owner.context))
			return;
		Intent toActy;
		switch (position)
		{
		case 0:
			owner.showShareDialog();
			break;
		case 1:
			toActy = new Intent(owner.context, AdviceFeedbackActivity.class);
			owner.startActivity(toActy);
			break;
		case 2:
			owner.showHotlineDialog();
			break;
		case 3:
			toActy = new Intent(owner.context, SettingActivity.class);
			owner.startActivity(toActy);
			break;
		default:
			ViewInject.toast("发生错误!");
			break;
		}
	}

}
