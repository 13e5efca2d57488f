package com.gallarix.youzitang.publishcommentspic;

public interface OnSelectCountChangedListener
{
  public abstract void onSelectCountChanged(int paramInt);
}
