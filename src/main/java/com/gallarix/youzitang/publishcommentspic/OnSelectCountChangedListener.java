/*
 * Callback that receives the new selected count each time a grid image is selected or unselected.
 */
package com.gallarix.youzitang.publishcommentspic;

public interface OnSelectCountChangedListener
{
  void onSelectCountChanged(int selectedCount);
}
