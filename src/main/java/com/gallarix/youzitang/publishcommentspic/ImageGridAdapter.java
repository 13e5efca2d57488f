/*
 * Backs the photo picker grid: each cell shows one ImageItem's thumbnail, loaded through a
 * BitmapCache and delivered by AdapterImageLoadCallback, plus a check mark reflecting its
 * isSelected flag. Taps on an image go to a GridItemSelectListener, which changes the selection
 * state shared here (selectedCount, selectedPaths) and calls back through selectListener.
 * PublishClickListener later reads selectedPaths. The handler passed in is signalled when a
 * selection would pass the nine-picture limit.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {
    Activity activity;
    Handler handler;
    final String tag = getClass().getSimpleName();
    List<ImageItem> items;
    BitmapCache bitmapCache;
    BitmapCallback loadCallback;
    /**
     * Selected image paths keyed by themselves; as a HashMap it returns its values in no set
     * order.
     */
    Map<String, String> selectedPaths;
    /**
     * GridItemSelectListener keeps this in step with selectedPaths; it starts at 0 even if some
     * items already have isSelected set.
     */
    int selectedCount;
    OnSelectCountChangedListener selectListener;// 选择数量回调

    public ImageGridAdapter(Activity activity, List<ImageItem> items, Handler handler) {
        this.selectListener = null;
        this.loadCallback = new AdapterImageLoadCallback(this);
        this.selectedPaths = new HashMap<String, String>();
        this.selectedCount = 0;
        this.activity = activity;
        this.items = items;
        bitmapCache = new BitmapCache();
        this.handler = handler;
    }

    public void setOnSelectCountChangedListener(
            OnSelectCountChangedListener listener) {
        this.selectListener = listener;
    }

    public int getCount() {
        // A null list is treated as an empty grid.
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        // Items are not exposed through getItem; the listeners read the items list directly.
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        // On a cell's first use, the layout is inflated, its views are looked up once and the
        // holder is stored as the view's tag; recycled cells reuse that holder.
        if (convertView == null) {
            holder = new GridViewHolder(this);
            convertView = View.inflate(this.activity, R.layout.publishcomment_grid_item,
                    null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.image);
            holder.selectedMark = (ImageView) convertView
                    .findViewById(R.id.selected_mark);
            holder.overlayText = (TextView) convertView
                    .findViewById(R.id.image_overlay_text);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        ImageItem imageItem = items.get(position);
        // AdapterImageLoadCallback compares against this tag, so it has to be set before the load
        // starts.
        holder.imageView.setTag(imageItem.imagePath);

        // Requests the thumbnail and full path together; the bitmap arrives later through
        // loadCallback.
        this.bitmapCache.loadBitmap(holder.imageView, imageItem.thumbnailPath, imageItem.imagePath,
                this.loadCallback);

        // 设置选中状态
        if (imageItem.isSelected) {
            holder.selectedMark
                    .setImageResource(R.drawable.published_circle_check);
            holder.overlayText
                    .setBackgroundResource(R.drawable.publishcomment_corner_mark_checked);
        } else {
            holder.selectedMark.setImageResource(-1);
            holder.overlayText.setBackgroundColor(Color.TRANSPARENT);
        }
        // A new listener is attached on every bind, so its position, item and holder match the row
        // this view now shows.
        holder.imageView.setOnClickListener(new GridItemSelectListener(
                ImageGridAdapter.this, position, imageItem, holder));
        return convertView;

    }

}
