/*
 * Stand-in for KJFrame's KJBitmap, written from this app's callers: shows a picture file in an ImageView.
 */
package org.kymjs.kjframe;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

public class KJBitmap {
	public void display(View view, String path) {
		((ImageView) view).setImageBitmap(BitmapFactory.decodeFile(path));
	}
}
