/*
 * Feeds MineFragment's settings menu from the parallel settingsTitles and settingsIcons arrays.
 * The row count comes from the titles, so settingsIcons needs an entry for each title.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallarix.youzitang.R;

class SettingsMenuAdapter extends BaseAdapter
{
	final MineFragment owner;

	SettingsMenuAdapter(MineFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public int getCount()
	{
		return owner.settingsTitles.length;
	}

	@Override
	public Object getItem(int position)
	{
		return owner.settingsTitles[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh row is inflated on every call, and convertView is not reused.
		View itemView = View.inflate(owner.context, R.layout.item_mine_menu, null);
		TextView menuText = (TextView) itemView.findViewById(R.id.imm_menu_tv);
		// The left drawable is the row's own icon, and the right drawable is the shared arrow.
		menuText.setCompoundDrawablesWithIntrinsicBounds(owner.context.getResources()
		        .getDrawable(owner.settingsIcons[position]), null, owner.context.getResources()
		        .getDrawable(R.drawable.icon_mine_arrow), null);
		menuText.setText(owner.settingsTitles[position]);
		return itemView;
	}

}
