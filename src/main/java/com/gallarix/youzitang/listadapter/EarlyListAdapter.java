/*
 * Binds center rows to list items showing logo, name, rating, area and distance. The list starts
 * empty. setData swaps the list reference without notifying, so callers must call
 * notifyDataSetChanged afterwards for the view to update.
 */
package com.gallarix.youzitang.listadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanFindEarly.FindEarlyRows;

import java.util.ArrayList;
import java.util.List;

/**
 * 早教中心列表: 图片、名称、评分、商圈、距离
 */
public class EarlyListAdapter extends BaseAdapter {
	private final Context context;
	private List<FindEarlyRows> rows = new ArrayList<FindEarlyRows>();

	public EarlyListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<FindEarlyRows> rows) {
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_find_early, null);
		}
		// Row values fill fixed child ids. The comments value becomes the star rating. Distance
		// under 1000 shows as whole meters, otherwise as km with one decimal: 850 gives 850m, 2500
		// gives 2.5km. String.format uses the default locale, so some locales show a comma.
		FindEarlyRows row = rows.get(position);
		ImageLoader.getInstance().displayImage(row.logoUrl, (ImageView) convertView.findViewById(R.id.item_findearly_imgUrl));
		((TextView) convertView.findViewById(R.id.item_findearly_name)).setText(row.name);
		((RatingBar) convertView.findViewById(R.id.item_findearly_ratingbar)).setRating(row.comments);
		((TextView) convertView.findViewById(R.id.item_findearly_businissCircle)).setText(row.businissCircle);
		((TextView) convertView.findViewById(R.id.item_findearly_distance)).setText(row.distance < 1000 ? row.distance
				+ "m" : String.format("%.1fkm", row.distance / 1000f));
		return convertView;
	}
}
