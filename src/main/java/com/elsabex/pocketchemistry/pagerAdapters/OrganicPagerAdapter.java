/*
 * Hands ViewPager2 one MoleculeListFragment per page, with 15 as the screen number so that it
 * reads the organic list instead of the pKa lists.
 */
package com.elsabex.pocketchemistry.pagerAdapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elsabex.pocketchemistry.fragments.MoleculeListFragment;

/**
 * The 6 pages of the organic molecule screen, one list each.
 */
public class OrganicPagerAdapter extends FragmentStateAdapter {

    public OrganicPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return MoleculeListFragment.newInstance(15, position);
    }

    @Override
    public int getItemCount() {
        // Six pages, one for each entry of ORGANIC_TYPES in MoleculeListFragment.
        return 6;
    }
}
