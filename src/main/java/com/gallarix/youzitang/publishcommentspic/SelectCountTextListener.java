package com.gallarix.youzitang.publishcommentspic;

class SelectCountTextListener
        implements OnSelectCountChangedListener
{
    final ImageGridActivity activity;

    SelectCountTextListener(ImageGridActivity ac)
    {
        this.activity = ac;
    }

    public void onSelectCountChanged(int selectedCount)
    {
        this.activity.doneButton.setText("完成(" + selectedCount + ")");
    }
}
