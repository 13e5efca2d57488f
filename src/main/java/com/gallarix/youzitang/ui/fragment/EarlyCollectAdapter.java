/*
 * List adapter for EarlyCollectFragment that reads the fragment's rows, imageLoader and
 * displayOptions on every call, so these must be set before the adapter is attached. Each item
 * shows the row's image, a numbered title, a rating taken from comments, a formatted distance, the
 * comments count and the business-circle text. All of these texts are drawn in white, and a
 * ViewHolder stored as the view tag avoids repeated findViewById on recycled views.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanEarlyCollect;

class EarlyCollectAdapter extends BaseAdapter {
	
	final EarlyCollectFragment fragment;

	EarlyCollectAdapter(EarlyCollectFragment earlyCollectFragment) {
		super();
		this.fragment = earlyCollectFragment;
	}

	@Override
	public int getCount() {
		return fragment.rows.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EarlyCollectViewHolder holder;
		if(convertView == null) {
			holder = new EarlyCollectViewHolder();
			// Items are inflated with the application context and no parent.
			convertView = LayoutInflater.from(YZTApplication.getContext()).inflate(R.layout.item_early_center, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_early_center_avatar);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_early_center_title);
			holder.infoView = (TextView) convertView.findViewById(R.id.tv_early_center_info);
			holder.distanceView = (TextView) convertView.findViewById(R.id.tv_early_center_distance);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_early_center);
			holder.commentsCountView = (TextView) convertView.findViewById(R.id.tv_early_center_info);
			holder.areaView = (TextView) convertView.findViewById(R.id.tv_early_center_time);
			convertView.setTag(holder);
		}
		else {
			holder = (EarlyCollectViewHolder) convertView.getTag();			
		}
		
		BeanEarlyCollect.Rows row = fragment.rows.get(position);
		String imgUrl = row.imgUrl;
			
		// Loading, empty-URI and failure placeholders come from the fragment's displayOptions.
		fragment.imageLoader.displayImage(imgUrl, holder.imageView, fragment.displayOptions);
		
		// The list number is 1-based, so position 0 with the name "Park" shows "1.Park".
		holder.titleView.setText((position + 1) + "." + row.name);
		holder.titleView.setTextColor(fragment.getResources().getColor(R.color.white));
		// row.comments is passed straight to the RatingBar as the star value.
		holder.ratingBar.setRating(row.comments);
		
		// Up to 1000 shows whole metres, so 850 becomes "850m" and 1000 stays "1000m".
		Integer distance = Integer.valueOf(row.distance);
		if(distance <= 1000) {
			holder.distanceView.setText(distance + "m");
		}
		else {
			// Above 1000 the value is divided by 1000 and given one decimal, so 2360 becomes
			// "2.4km". String.format uses the default locale, so the decimal separator can vary.
			holder.distanceView.setText(String.format("%.1fkm", distance / 1000f));
		}
		
		holder.distanceView.setTextColor(fragment.getResources().getColor(R.color.white));
		holder.commentsCountView.setText(row.commentsCount);
		holder.commentsCountView.setTextColor(fragment.getResources().getColor(R.color.white));
		holder.areaView.setText(row.businissCircle);
		holder.areaView.setTextColor(fragment.getResources().getColor(R.color.white));
		return convertView;
	}
}
