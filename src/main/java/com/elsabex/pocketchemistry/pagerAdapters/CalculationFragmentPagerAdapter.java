/*
 * Supplies ViewPager2 with the four calculation pages, creating a new fragment each time a
 * position is asked for.
 */
package com.elsabex.pocketchemistry.pagerAdapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elsabex.pocketchemistry.fragments.CalculationFragment;
import com.elsabex.pocketchemistry.fragments.ConverterFragment;
import com.elsabex.pocketchemistry.fragments.MolecularMassFragment;
import com.elsabex.pocketchemistry.fragments.PhFragment;

/**
 * The pages of the calculations screen, in the order of its tab titles: mass calculator, solution
 * tool, pH, converter.
 */
public class CalculationFragmentPagerAdapter extends FragmentStateAdapter {

    public CalculationFragmentPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the mass calculator, 1 CalculationFragment, 2 the pH page and 3 the
        // converter; every other position also gets the converter.
        switch (position) {
            case 0:
                return new MolecularMassFragment();
            case 1:
                return CalculationFragment.newInstance();
            case 2:
                return new PhFragment();
            default:
                return new ConverterFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the number of tab titles and the pages handled above.
        return 4;
    }
}
