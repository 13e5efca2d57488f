/*
 * Binds the fragment's `rows` list of choice entries to list rows for a `ListView`. `getView`
 * reuses a recycled row through the `ChoiceViewHolder` kept in its tag. It fills the title,
 * location and a begin–end date range, then hands the cover image to the fragment's image loader.
 * The adapter keeps no data of its own, so the count and content always follow whatever list
 * `fragment.rows` holds when the list asks.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanChoice;

class ChoiceListAdapter extends BaseAdapter {

	final ChoiceListFragment fragment;

	ChoiceListAdapter(ChoiceListFragment fragment) {
		this.fragment = fragment;
	}

	public BeanChoice.Rows getRow(int i) {
		return fragment.rows.get(i);
	}

	/**
	 * Turns every hyphen into a dot, so "a-b" becomes "a.b".
	 */
	public String formatDate(String str) {
		return str.replace("-", ".");
	}

	@Override
	public int getCount() {
		return fragment.rows.size();
	}

	@Override
	public Object getItem(int position) {
		return getRow(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A null `convertView` means a fresh row: it is inflated and its child views are cached in a
	 * holder stored as the tag. A non-null one is a recycled row whose tag already holds that
	 * holder.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChoiceViewHolder holder;
		if (convertView == null) {
			holder = new ChoiceViewHolder();
			convertView = fragment.inflater.inflate(R.layout.choiceness_item, null);
			holder.cover = (ImageView) convertView.findViewById(R.id.choiceCover);
			holder.title = (TextView) convertView.findViewById(R.id.choiceTitle);
			holder.location = (TextView) convertView.findViewById(R.id.location);
			holder.dateRange = (TextView) convertView.findViewById(R.id.dateRange);
			convertView.setTag(holder);
		} else {
			holder = (ChoiceViewHolder) convertView.getTag();
		}

		BeanChoice.Rows row = fragment.rows.get(position);
		holder.title.setText(row.maintitle);
		holder.location.setText(row.geographicPosition);
		// With both dates converted first, the hyphen placed between them is the only hyphen left
		// in the text.
		holder.dateRange.setText(formatDate(row.beginTime) + "-" + formatDate(row.overTime));

		// The image is set on every bind, including recycled rows, so a reused row never keeps the
		// previous item's cover.
		fragment.imageLoader.displayImage(row.imgUrl, holder.cover, fragment.displayOptions);
		return convertView;
	}
}
