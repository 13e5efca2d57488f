/*
 * Supplies the home Gallery with an endless strip of poster views by reporting Integer.MAX_VALUE
 * items and folding every position back onto the host's galleryRows with a modulo. Each view is
 * inflated once and then reused through a holder kept in its tag. Poster, title and intro all come
 * from fields of the host fragment, so galleryRows must hold at least one row before the Gallery
 * asks for views.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.util.DensityUtil;

/**
 * 相册Gallery数据适配器，由于要无限轮播，故轮播数量为Integer.MAX_VALUE.
 *
 */
public class GalleryAdapter extends BaseAdapter {
	final HomeFragment host;

	public GalleryAdapter(final HomeFragment fragment) {
	    host = fragment;
	}

	@Override
	public int getCount() {
		// The count is a fixed huge number so the Gallery can keep scrolling in one direction, and
		// the real rows repeat in a cycle.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// The item is the virtual position itself, not the row object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder viewHolder = null;
		if (null == convertView) {
			viewHolder = new GalleryViewHolder();
			convertView = host.inflater.inflate(R.layout.gallery_item_center, null);
			viewHolder.posterImage = (ImageView) convertView.findViewById(R.id.posterImage);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
			viewHolder.introText = (TextView) convertView.findViewById(R.id.introText);
			viewHolder.posterImage.setAdjustViewBounds(true);
			viewHolder.posterImage.setScaleType(ImageView.ScaleType.FIT_XY);
			// The poster is 80% of the display width after subtracting 10 dip; for example, a 1080
			// px display where 10 dip is 30 px gives (1080 - 30) * 0.8 = 840 px, with a fixed
			// height of 170 dip.
			int width = (int) ((host.windowManager.getDefaultDisplay().getWidth() - DensityUtil.dip2px(
					host.activity, 10)) * 0.8);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
					DensityUtil.dip2px(host.activity, 170));
			viewHolder.posterImage.setLayoutParams(params);
			// Storing the holder lets recycled views skip the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GalleryViewHolder) convertView.getTag();
		}
		// Maps the virtual position onto a real row; for example, position 7 with 3 rows shows row
		// 1.
		position = position % host.galleryRows.size();
		host.imageLoader.displayImage(host.galleryRows.get(position).imgUrl, viewHolder.posterImage,
				host.galleryOptions);
		viewHolder.titleText.setText(host.galleryRows.get(position).maintitle);
		viewHolder.introText.setText(host.galleryRows.get(position).introduction);
		return convertView;
	}
}
