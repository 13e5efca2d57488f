/*
 * Opens the detail screen for a tapped course row. The row's content id from host.listRows is
 * passed under the extra key choiceOneId.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallarix.youzitang.ui.activity.ChoiceDetailActivity;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment host;

    ListItemClickListener(final HomeFragment fragment) {
        host = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Does nothing while listRows is empty. The position indexes listRows directly, so it must
        // match the adapter's order.
        if (host.listRows.size() > 0) {
            Intent intent = new Intent(host.activity, ChoiceDetailActivity.class);
            intent.putExtra("choiceOneId", host.listRows.get(position).yztChoicenesscontentId);
            host.startActivity(intent);
        }
    }
}
