/*
 * Gives each of the four pages an NmrFragment carrying its position, which selects 1H shifts, 13C
 * shifts, coupling or solvents.
 */
package com.elsabex.pocketchemistry.pagerAdapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elsabex.pocketchemistry.fragments.NmrFragment;

/**
 * The 4 pages of the NMR screen, one list each.
 */
public class NmrFragmentPagerAdapter extends FragmentStateAdapter {

    public NmrFragmentPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return NmrFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // Positions 0 to 3 are the cases NmrFragment distinguishes.
        return 4;
    }
}
