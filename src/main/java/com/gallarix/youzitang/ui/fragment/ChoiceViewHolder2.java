/*
 * Holds one row's child views so getView looks them up once.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ChoiceViewHolder2 {
    ImageView image;
    TextView titleView;
    TextView locationView;
    TextView timeView;
}
