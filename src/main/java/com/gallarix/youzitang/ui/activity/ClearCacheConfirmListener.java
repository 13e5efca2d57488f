/*
 * Handles the positive button of the settings screen's clear-cache dialog. It clears all cached
 * data through CacheManager, using the SettingActivity as the context, then shows a success toast.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.DialogInterface;

import com.gallarix.youzitang.util.CacheManager;

import org.kymjs.kjframe.ui.ViewInject;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    ClearCacheConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CacheManager.clearAllCache(activity);
        ViewInject.toast("清理成功!");
    }
}
