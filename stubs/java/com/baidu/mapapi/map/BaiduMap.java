/*
 * Stand-in for the Baidu map (the map renderer can't run here): keeps the markers added to it as views of its
 * MapView (at their own size, in its centre), keeps the last centre and zoom it was moved to, and calls the marker
 * click listener on a tap.
 */
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView view;
	private OnMarkerClickListener markerClickListener;
	LatLng center;
	float zoom;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public Overlay addOverlay(OverlayOptions options) {
		// Only markers: other options throw ClassCastException here, where Baidu's map draws them.
		final Marker marker = new Marker((MarkerOptions) options);
		ImageView icon = new ImageView(view.getContext());
		marker.options.icon.showIn(icon);
		icon.setContentDescription(marker.getTitle());
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (markerClickListener != null) {
					markerClickListener.onMarkerClick(marker);
				}
			}
		});
		view.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		return marker;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		update.applyTo(this);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}
}
