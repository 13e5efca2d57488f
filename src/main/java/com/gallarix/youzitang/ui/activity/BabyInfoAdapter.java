/*
 * Binds each entry of BabyInfoActivity.babyInfoData to a baby_info_item row showing name, zodiac,
 * constellation, an age computed from the birthday, and the avatar. Rows are recycled through a
 * BabyInfoViewHolder kept in the view's tag, so the cached child views are looked up only when a
 * row is freshly inflated. Each bind also attaches a BabyDeleteClickListener carrying the row's
 * position to the delete icon; the delete callback reaches the activity's list and adapter back
 * through this adapter.
 */
package com.gallarix.youzitang.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanBabyInfo;
import com.gallarix.youzitang.util.AgeCalculator;
import com.gallarix.youzitang.view.Circular_ImageView;
import com.zhy.utils.ImageLoader;

class BabyInfoAdapter extends BaseAdapter {
	/**
	 * Holds the row most recently bound by getView; every call overwrites it.
	 */
	BeanBabyInfo.Rows currentRow;
	final BabyInfoActivity activity;

	BabyInfoAdapter(BabyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.babyInfoData.size();
	}

	@Override
	public Object getItem(int position) {
		return this.activity.babyInfoData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		currentRow = this.activity.babyInfoData
				.get(position);
		BabyInfoViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// child views are looked up once and cached in the tag.
		if (convertView == null) {
			holder = new BabyInfoViewHolder();
			convertView = View.inflate(this.activity, R.layout.baby_info_item, null);

			holder.avatar = (Circular_ImageView) convertView
					.findViewById(R.id.babyInfoAvatar);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.babyInfoNameText);
			holder.birthdayView = (TextView) convertView
					.findViewById(R.id.babyInfoBirthday);
			holder.zodiacView = (TextView) convertView
					.findViewById(R.id.babyInfoZodiaText);
			holder.constellationView = (TextView) convertView
					.findViewById(R.id.babyInfoConstellationText);
			convertView.setTag(holder);
		} else {
			holder = (BabyInfoViewHolder) convertView.getTag();
		}
		// The delete icon is not cached in the holder, so it is looked up on every bind, and the
		// activity's deleteBaby field ends up pointing at the icon of the last bound row.
		this.activity.deleteBaby= (ImageView) convertView
				.findViewById(R.id.deleteBaby);
		// A new listener is set on each bind because a recycled row may now show a different
		// position.
		this.activity.deleteBaby.setOnClickListener(new BabyDeleteClickListener(this, position));
		holder.nameView.setText("姓名:" + currentRow.name);
		holder.zodiacView.setText("属相:" + currentRow.zodiac);
		holder.constellationView.setText("星座:" + currentRow.constellation);
		String age = AgeCalculator.getAge(currentRow.birthday);
		holder.birthdayView.setText(age);
		
		// 显示头像
		String url = currentRow.picurl;
		// The shared ImageLoader is asked for the URL first; the activity's own imageLoader then
		// runs only for a non-empty URL, and its bitmap is set directly when it is not null.
		ImageLoader.getInstance().loadImage(url, holder.avatar, true);
		// 有头像的才加载
		if (!TextUtils.isEmpty(url)) {
			Bitmap bitmap = this.activity.imageLoader.loadBitmap(holder.avatar, url);
			if (bitmap != null) {
				holder.avatar.setImageBitmap(bitmap);
			}
		}
		
		return convertView;
	}
}
