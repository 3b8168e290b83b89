/*
 * Hands ViewPager2 one MoleculeListFragment per page, with 12 as the screen number, which selects
 * the pKa lists.
 */
package com.elsabex.pocketchemistry.pagerAdapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elsabex.pocketchemistry.fragments.MoleculeListFragment;

/**
 * The 5 pages of the pKa screen, one list each.
 */
public class PkaFragmentPagerAdapter extends FragmentStateAdapter {

    public PkaFragmentPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return MoleculeListFragment.newInstance(12, position);
    }

    @Override
    public int getItemCount() {
        // Five pages: inorganic, organic, compound, alcohol and nitrogen acids.
        return 5;
    }
}
