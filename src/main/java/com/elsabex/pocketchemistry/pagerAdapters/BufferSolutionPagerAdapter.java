/*
 * Four-page ViewPager2 adapter for buffer solutions, hosted by a fragment. Pages 2 and 3 are
 * example pages and the other two are list pages; each fragment receives its page index.
 */
package com.elsabex.pocketchemistry.pagerAdapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elsabex.pocketchemistry.fragments.BufferSolutionExampleFragment;
import com.elsabex.pocketchemistry.fragments.BufferSolutionListFragment;

public class BufferSolutionPagerAdapter extends FragmentStateAdapter {
    public BufferSolutionPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 0 and 1 become list fragments, 2 and 3 example fragments; the position is
        // passed on so each fragment can tell which tab it serves.
        if (position != 2 && position != 3) {
            return BufferSolutionListFragment.newInstance(position);
        } else {
            return BufferSolutionExampleFragment.newInstance(position);
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
