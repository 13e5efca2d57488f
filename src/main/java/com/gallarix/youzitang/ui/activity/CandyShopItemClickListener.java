/*
 * Opens the commodity detail screen for a tapped shop item. It passes the name, candy cost,
 * picture URL, HTML content and id of the row at the tapped position as intent extras.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.CommodityDetailActivity;

class CandyShopItemClickListener implements AdapterView.OnItemClickListener {

	final CandyShopActivity activity;

	CandyShopItemClickListener(CandyShopActivity candyShopActivity) {
		super();
		this.activity = candyShopActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps made before the shop data has loaded do nothing.
		if (activity.beanCandyShop != null) {
			Intent intent = new Intent(activity, CommodityDetailActivity.class);
			intent.putExtra("commodityName",
					activity.beanCandyShop.rows.get(position).name);
			intent.putExtra(
					"commodityCandyCount",
					activity.beanCandyShop.rows.get(position).integralValue
							+ "");
			intent.putExtra("commodityPicUrl",
					activity.beanCandyShop.rows.get(position).picurl);
			intent.putExtra("html",
					activity.beanCandyShop.rows.get(position).content);
			intent.putExtra("commodityId",
					activity.beanCandyShop.rows.get(position).id);
			activity.startActivity(intent);
		}
	}
}
