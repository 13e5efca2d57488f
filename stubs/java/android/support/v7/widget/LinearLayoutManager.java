/*
 * Small replacement for the support library's LinearLayoutManager, written from this app's callers:
 * a vertical list.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
	public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
	public static final int VERTICAL = RecyclerView.VERTICAL;

	public LinearLayoutManager(Context context) {
	}
}
