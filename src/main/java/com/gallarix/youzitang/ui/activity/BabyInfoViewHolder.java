/*
 * Caches the avatar and four text views of one baby_info_item row so BabyInfoAdapter can rebind a
 * recycled row without new lookups.
 */
package com.gallarix.youzitang.ui.activity;

import android.widget.TextView;

import com.gallarix.youzitang.view.Circular_ImageView;

class BabyInfoViewHolder {
	public Circular_ImageView avatar;
	public TextView zodiacView;
	public TextView constellationView;
	public TextView nameView;
	public TextView birthdayView;
	
}
