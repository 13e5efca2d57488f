/*
 * Handles item taps in SearchActivity, where listRows decides what the list holds. Once search
 * results exist (listRows is non-null), a tap opens the detail for that result's id. Otherwise the
 * tap searches again with the history keyword at that position.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.bean.BeanFindEarly.FindEarlyRows;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if(activity.listRows!=null){
            FindEarlyRows item = (FindEarlyRows) parent.getAdapter().getItem(position);
            activity.openEarlyCenterDeatil(item.id);
        }else {
            activity.requestNetWorkByKeyWord(activity.historyKeyWordList.get(position));
        }
    }



}
