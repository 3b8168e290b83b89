/*
 * Builds a two-tab pager for the pH indicator tables, with tabs ordered by pH and by name. The
 * constructor loads both titles from resources into a fixed array that getCount and getPageTitle
 * read. getItem creates a PhIndicatorFragment and passes it the position unchanged.
 */
package com.elsabex.pocketchemistry.pagerAdapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.fragments.PhIndicatorFragment;

/**
 * Adapteur de PagerView afin de charger les fragments associés aux tables de données pH
 */
public class PhFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The array length fixes the tab count at two; getCount returns it, and getPageTitle indexes
     * into it.
     */
    private final String[] tabTitles = new String[2];

    public PhFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        tabTitles[0] = context.getResources().getString(R.string.byPH);
        tabTitles[1] = context.getResources().getString(R.string.byName);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Every branch, default included, calls newInstance with the position, so getItem never
        // returns null.
        Fragment fragment;
        switch (position) {
            case 0: fragment = PhIndicatorFragment.newInstance(position);
                break;
            case 1: fragment = PhIndicatorFragment.newInstance(position);
                break;
            default: fragment = PhIndicatorFragment.newInstance(position);
                break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }
}
