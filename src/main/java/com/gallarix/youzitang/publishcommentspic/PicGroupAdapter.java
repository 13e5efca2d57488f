/*
 * Turns the album screen's two parallel lists, image buckets and their names, into rows. Each row
 * shows the bucket's first image at reduced size, the name and the image count. Both lists must
 * stay the same length and order, and each bucket must hold at least one image.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;

/**
 * 相册列表: 第一张图片、相册名、图片数
 */
class PicGroupAdapter extends BaseAdapter {
	final PicGroup activity;

	PicGroupAdapter(PicGroup activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.buckets.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(activity, R.layout.item_image_bucket, null);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Sample size 8 keeps every eighth pixel in each direction, so a 4000x3000 photo loads as
		// 500x375.
		options.inSampleSize = 8;
		((ImageView) view.findViewById(R.id.image)).setImageBitmap(
				BitmapFactory.decodeFile(activity.buckets.get(position).get(0).imagePath, options));
		((TextView) view.findViewById(R.id.name)).setText(activity.bucketNames.get(position));
		((TextView) view.findViewById(R.id.count)).setText(String.valueOf(activity.buckets.get(position).size()));
		return view;
	}
}
