/*
 * Builds share-grid cells for MineFragment from the shareTitles and shareIcons arrays, with one
 * icon and one label per index. The cell count comes from shareTitles.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;

class ShareGridAdapter extends BaseAdapter
{
	final MineFragment owner;

	ShareGridAdapter(MineFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public int getCount()
	{
		return owner.shareTitles.length;
	}

	@Override
	public Object getItem(int position)
	{
		// The grid exposes no item object or distinct id, so only the position identifies a cell.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Each call inflates a new cell rather than recycling convertView.
		View itemView = View.inflate(owner.context, R.layout.item_toshare, null);
		ImageView iconImage = (ImageView) itemView.findViewById(R.id.its_share_icon_iv);
		TextView titleText = (TextView) itemView.findViewById(R.id.its_share_title_tv);
		iconImage.setImageResource(owner.shareIcons[position]);
		titleText.setText(owner.shareTitles[position]);
		return itemView;
	}

}
