/*
 * Supplies the cells of the share grid from the owning ShareDialog's parallel arrays, so cell n
 * shows name n with icon n.
 */
package com.gallarix.youzitang.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;

	class ShareAdapter extends BaseAdapter {
		final ShareDialog owner;

		ShareAdapter(ShareDialog owner) {
			this.owner = owner;
		}
		
		@Override
		public int getCount() {
            // The count comes from shareNames alone, so shareIcons must be at least as long or
            // getView fails at the last positions.
            return owner.shareNames.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call, and convertView is not reused.
            View view = View.inflate(owner.activity, R.layout.item_share_gridview, null);
            ImageView ivItemIcon = (ImageView) view.findViewById(R.id.iv_item_icon);
            TextView tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
            ivItemIcon.setImageResource(owner.shareIcons[position]);
            tvItemName.setText(owner.shareNames[position]);
            return view;
        }
	}
