/*
 * Binds the activity's shop rows to grid items and handles each item's exchange button. getView
 * reads activity.rows on every call, so the activity must fill rows before this adapter is
 * attached; CandyShopCallback does that before creating it. Each item shows the row's name, its
 * integralValue and an image loaded through the activity's imageLoader. Tapping the exchange
 * button shows the activity's loading view and sends a GET to the integral cost endpoint for the
 * stored user id and that row's id, with the reply handled by CandyCostCallback.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanCandyShop.Rows;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.util.ViewHelper;
import com.gallarix.youzitang.view.UpCircleImageView;

class CandyShopAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Overwritten on every getView, so it holds the most recently bound row, which need not be the
	 * tapped one; onClick takes its row from the button's tag instead.
	 */
	private Rows currentRow;
	final CandyShopActivity activity;

	CandyShopAdapter(CandyShopActivity candyShopActivity) {
		super();
		this.activity = candyShopActivity;
	}

	@Override
	public int getCount() {
		return activity.rows.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;

		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = View.inflate(activity, R.layout.item_candy_shop,
					null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_shop_title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.tv_shop_candy_num);
			holder.avatarView = (UpCircleImageView) convertView
					.findViewById(R.id.iv_shop_image);
			TextView candyExchangeTextView = (TextView) convertView
					.findViewById(R.id.candy_shop_exchange);
			// The listener is attached only when a view is inflated; recycled views keep it, and
			// one adapter instance serves every button.
			candyExchangeTextView.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		currentRow = activity.rows.get(position);
		holder.titleView.setText(currentRow.name);
		// The value is turned into a String before setText, so the number itself is what gets
		// displayed.
		holder.subtitleView.setText(currentRow.integralValue + "");
		activity.imageLoader
				.loadImage(currentRow.picurl, holder.avatarView, true);
		// the exchange button remembers the row it belongs to
		convertView.findViewById(R.id.candy_shop_exchange).setTag(currentRow);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.candy_shop_exchange) {
			Rows clickedRow = (Rows) v.getTag();
			ViewHelper
					.showView(activity.loadingImageView);
			// The user id comes from preferences under "id", and the request path ends with
			// /{userId}/{rowId}.
			String uId = PreferenceUtil.getString(
					activity, "id");
			activity.kjHttp.get(
					YZTApplication.HOST + "/user/integral/cost/" + uId + "/"
							+ clickedRow.id, new CandyCostCallback(this));
		}
	}
}
