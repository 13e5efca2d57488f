/*
 * Shows the grid's selected count in ImageGridActivity's done button label; for example, a count
 * of 3 gives 完成(3).
 */
package com.gallarix.youzitang.publishcommentspic;

class SelectCountTextListener
        implements OnSelectCountChangedListener
{
    final ImageGridActivity activity;

    SelectCountTextListener(ImageGridActivity activity)
    {
        this.activity = activity;
    }

    public void onSelectCountChanged(int selectedCount)
    {
        this.activity.doneButton.setText("完成(" + selectedCount + ")");
    }
}
