/*
 * Opens a detail screen for a tapped home-banner row, choosing the activity from the row's
 * associateType and handing it the row's associateId. BannerPagerAdapter attaches one instance to
 * each banner page, and activities are launched through the adapter's HomeFragment.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.gallarix.youzitang.bean.BeanHomeLunBo;
import com.gallarix.youzitang.ui.activity.AdvertisementFroLunBoActivity;
import com.gallarix.youzitang.ui.activity.ChoiceDetailActivity;
import com.gallarix.youzitang.ui.activity.EarlyDetailActivity;

class BannerClickListener implements View.OnClickListener
{
	final BannerPagerAdapter owner;
	private final BeanHomeLunBo.Rows rows;

	BannerClickListener(BannerPagerAdapter owner, BeanHomeLunBo.Rows rows)
	{
		this.owner = owner;
		this.rows = rows;
	}

	@Override
	public void onClick(View v)
	{
		// Types 0 and 1 pass the id as a detail key, while type 2 passes it as a web url. Any
		// other type makes the tap do nothing.
		switch (rows.associateType)
		{
		case 0:
			Intent early = new Intent(owner.owner.context, EarlyDetailActivity.class);
			early.putExtra("earlyCenterId", rows.associateId);
			owner.owner.startActivity(early);
			break;
		case 1:
			Intent choice = new Intent(owner.owner.context, ChoiceDetailActivity.class);
			choice.putExtra("choiceOneId", rows.associateId);
			owner.owner.startActivity(choice);
			break;
		case 2:
			Intent web = new Intent(owner.owner.context, AdvertisementFroLunBoActivity.class);
			web.putExtra("url", rows.associateId);
			owner.owner.startActivity(web);
			break;
		}
	}

}
