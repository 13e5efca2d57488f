/*
 * Serves the activity's pagerData fragments to a ViewPager through the activity's support fragment
 * manager.
 */
package com.gallarix.youzitang.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

class EarlyPagerAdapter extends FragmentPagerAdapter {
    EarlyDetailActivity activity;

    protected EarlyPagerAdapter(EarlyDetailActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.pagerData.size();
    }

    public Fragment getItem(int position) {
        return this.activity.pagerData.get(position);
    }

    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as gone after notifyDataSetChanged,
        // so pages are rebuilt from the current list.
        return POSITION_NONE;
    }
}
