/*
 * Pager adapter for a two-page ViewPager2 hosted by a fragment. Page 0 shows the bond geometry
 * fragment and page 1 shows the bond energy fragment; the page count is fixed at 2.
 */
package com.elsabex.pocketchemistry.pagerAdapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elsabex.pocketchemistry.fragments.BondEnergyFragment;
import com.elsabex.pocketchemistry.fragments.BondGeometryFragment;

public class BondFragmentPagerAdapter extends FragmentStateAdapter {
    public BondFragmentPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 falls through to the energy page, so only 0 and 1 are
        // expected.
        if (position == 0) {
            return BondGeometryFragment.newInstance();
        } else {
            return BondEnergyFragment.newInstance();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }


}
