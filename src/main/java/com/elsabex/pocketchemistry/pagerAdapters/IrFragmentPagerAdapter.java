/*
 * Builds a two-tab pager for the IR tables. The constructor reads both tab titles from string
 * resources into a fixed array. getCount and getPageTitle both read that array, and getItem
 * creates an IrFragment that receives the tab position.
 */
package com.elsabex.pocketchemistry.pagerAdapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.fragments.IrFragment;

/**
 * Adapteur de PagerView afin de charger les fragments associés aux tables de données Ir
 */
public class IrFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The array length sets the tab count at two, so adding a tab means growing this array and
     * filling in its title.
     */
    private final String[] tabTitles = new String[2];

    public IrFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        tabTitles[0] = context.getResources().getString(R.string.byFunction);
        tabTitles[1] = context.getResources().getString(R.string.byRange);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls through the switch and returns null.
        Fragment fragment = null;
        switch (position) {
            case 0: fragment = IrFragment.newInstance(position);
                break;
            case 1: fragment = IrFragment.newInstance(position);
                break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
