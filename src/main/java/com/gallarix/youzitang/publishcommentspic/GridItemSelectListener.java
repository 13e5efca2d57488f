/*
 * Toggles the selection of one grid image when its thumbnail is tapped, under a cap of nine
 * pictures: the paths already in PhotoData.imagePaths plus the adapter's selectedCount. Each
 * toggle updates the ImageItem flag, the cell's check mark and corner background, the adapter's
 * count and its selectedPaths map. It then reports the new count to the adapter's selectListener
 * when one is set. Once the cap is reached, only deselection is allowed, and a further selection
 * attempt posts message 0 to the adapter's handler.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import com.gallarix.youzitang.R;

class GridItemSelectListener implements View.OnClickListener
{
    final ImageGridAdapter adapter;
    private final GridViewHolder holder;
    private final int position;
    private final ImageItem item;

    GridItemSelectListener(ImageGridAdapter adapter, int position, ImageItem item, GridViewHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    public void onClick(View v)
    {
        // The path is looked up by position in the adapter's list rather than read from item; both
        // name the same entry when getView built this listener.
        String path = this.adapter.items.get(this.position).imagePath;

        // Example: with 5 paths already in PhotoData and 3 selected here, 5+3=8 is below 9, so
        // this tap may select one more; with 4 selected, the sum is 9 and the branch below runs.
        if ((PhotoData.imagePaths.size() + this.adapter.selectedCount < 9))
        {
            this.item.isSelected = (!this.item.isSelected);
            if (this.item.isSelected)
            {
                this.holder.selectedMark.setImageResource(R.drawable.published_circle_check);
                this.holder.overlayText.setBackgroundResource(R.drawable.publishcomment_corner_mark_checked);
                this.adapter.selectedCount += 1;
                if (this.adapter.selectListener != null) {
                    this.adapter.selectListener.onSelectCountChanged(this.adapter.selectedCount);
                }
                // The path is both key and value, so the same path never appears twice.
                this.adapter.selectedPaths.put(path, path);
            }
            else if (!(this.item.isSelected)) {
                this.holder.selectedMark.setImageResource(-1);
                this.holder.overlayText.setBackgroundColor(Color.TRANSPARENT);
                this.adapter.selectedCount -= 1;
                if (this.adapter.selectListener != null) {
                    this.adapter.selectListener.onSelectCountChanged(this.adapter.selectedCount);
                }
                this.adapter.selectedPaths.remove(path);
            }
        }
        else if ((PhotoData.imagePaths.size() + this.adapter.selectedCount >= 9))
        {
            // At the cap an item that is already selected can still be unselected, in the same way
            // as the branch above.
            if (this.item.isSelected) {
                this.item.isSelected = (!this.item.isSelected);
                this.holder.selectedMark.setImageResource(-1);
                this.holder.overlayText.setBackgroundColor(Color.TRANSPARENT);
                this.adapter.selectedCount -= 1;
                if (this.adapter.selectListener != null) {
                    this.adapter.selectListener.onSelectCountChanged(this.adapter.selectedCount);
                }
                this.adapter.selectedPaths.remove(path);
            }
            else
            {
                // The selection is refused: nothing changes, and the adapter's handler only
                // receives a message with what = 0.
                Message.obtain(this.adapter.handler, 0).sendToTarget();
            }
        }
    }
}
