/*
 * Small replacement for the support library's RecyclerView (recyclerview-v7 is not served here), written
 * from this app's callers: it builds every item view from the adapter and lays them out in one line, down as
 * its children, or across in a horizontal scroller when the layout manager scrolls horizontally; item
 * decorations draw over it.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
	public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
	public static final int VERTICAL = LinearLayout.VERTICAL;

	public abstract static class Adapter<VH extends ViewHolder> {
		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();
	}

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class LayoutManager {
		public boolean canScrollHorizontally() {
			return false;
		}
	}

	public abstract static class ItemDecoration {
		public void onDraw(Canvas c, RecyclerView parent) {
		}
	}

	private Adapter adapter;
	private LayoutManager layoutManager;
	private final List<ItemDecoration> decorations = new ArrayList<ItemDecoration>();

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setWillNotDraw(false);
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		populate();
	}

	public void setLayoutManager(LayoutManager layoutManager) {
		this.layoutManager = layoutManager;
		populate();
	}

	public void addItemDecoration(ItemDecoration decoration) {
		decorations.add(decoration);
		invalidate();
	}

	@SuppressWarnings("unchecked")
	private void populate() {
		removeAllViews();
		if (adapter == null || layoutManager == null) {
			return;
		}
		ViewGroup items = this;
		if (layoutManager.canScrollHorizontally()) {
			HorizontalScrollView scroller = new HorizontalScrollView(getContext());
			items = new LinearLayout(getContext());
			scroller.addView(items);
			addView(scroller);
		}
		for (int i = 0; i < adapter.getItemCount(); i++) {
			ViewHolder holder = adapter.onCreateViewHolder(this, 0);
			adapter.onBindViewHolder(holder, i);
			items.addView(holder.itemView);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		for (ItemDecoration decoration : decorations) {
			decoration.onDraw(canvas, this);
		}
	}
}
