/*
 * Hosts a ViewPager2 with tabs for one of six groups of pages, chosen by the position argument
 * read in onCreate. onCreate stores that position and fills six title arrays from string
 * resources. onCreateView then picks the pager adapter for the position, and a TabLayoutMediator
 * labels each tab from the matching array. Both switches use the same cases (3, 6, 9, 12, 14, and
 * anything else for the organic group), so a group added to one must be added to the other.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.pagerAdapters.BondFragmentPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.BufferSolutionPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.CalculationFragmentPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.NmrFragmentPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.OrganicPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.PkaFragmentPagerAdapter;

public class TabLayoutFragment extends Fragment {
    /**
     * Title arrays sized 4, 2, 4, 5, 4 and 6. Each needs an entry for every page its adapter
     * reports, or the tab labeller throws ArrayIndexOutOfBoundsException.
     */
    private String[] calculationTabTitles = new String[4];
    private String[] bondTabTitles = new String[2];
    private String[] nmrTabTitles = new String[4];
    private String[] pkaTabTitles = new String[5];
    private String[] bufferTabTitles = new String[4];
    private String[] organicTabTitles = new String[6];
    /**
     * Stays 0 when no arguments are given, which falls to the default organic group.
     */
    private int layoutPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            layoutPosition = TabLayoutFragmentArgs.fromBundle(getArguments()).getPosition();
        }
        // Filled here, before onCreateView runs, so the arrays are ready when the mediator asks
        // for tab labels; requireActivity works because the fragment is attached by onCreate.
        this.initTitleArrays();
    }

    private void initTitleArrays() {
        // Calculation tab
        calculationTabTitles[0] = requireActivity().getResources().getString(R.string.mass_calculator);
        calculationTabTitles[1] = requireActivity().getResources().getString(R.string.solution_tool);
        calculationTabTitles[2] = requireActivity().getResources().getString(R.string.ph);
        calculationTabTitles[3] = requireActivity().getResources().getString(R.string.converter);
        // Bond tab
        bondTabTitles[0] = requireActivity().getResources().getString(R.string.geometryTitle);
        bondTabTitles[1] = requireActivity().getResources().getString(R.string.energy);
        // NMR tab
        nmrTabTitles[0] = requireActivity().getResources().getString(R.string.hNmr);
        nmrTabTitles[1] = requireActivity().getResources().getString(R.string.cNmr);
        nmrTabTitles[2] = requireActivity().getResources().getString(R.string.coupling);
        nmrTabTitles[3] = requireActivity().getResources().getString(R.string.solvent);
        // pka tab
        pkaTabTitles[0] = requireActivity().getResources().getString(R.string.inorganic);
        pkaTabTitles[1] = requireActivity().getResources().getString(R.string.organic);
        pkaTabTitles[2] = requireActivity().getResources().getString(R.string.compound);
        pkaTabTitles[3] = requireActivity().getResources().getString(R.string.alcohol);
        pkaTabTitles[4] = requireActivity().getResources().getString(R.string.nitrogen);
        // Buffer tab
        bufferTabTitles[0] = requireActivity().getResources().getString(R.string.byPH);
        bufferTabTitles[1] = requireActivity().getResources().getString(R.string.byName);
        bufferTabTitles[2] = requireActivity().getResources().getString(R.string.preparation_buffer);
        bufferTabTitles[3] = requireActivity().getResources().getString(R.string.volatile_buffer);
        // Organic tab
        organicTabTitles[0] = requireActivity().getResources().getString(R.string.organic_function_title);
        organicTabTitles[1] = requireActivity().getResources().getString(R.string.alkane_title);
        organicTabTitles[2] = requireActivity().getResources().getString(R.string.aromatic_title);
        organicTabTitles[3] = requireActivity().getResources().getString(R.string.amino_acid_title);
        organicTabTitles[4] = requireActivity().getResources().getString(R.string.monosaccharide);
        organicTabTitles[5] = requireActivity().getResources().getString(R.string.nucleoside_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_layout, container, false);
        ViewPager2 viewPager = view.findViewById(R.id.viewpager);
        TabLayout tabLayout = view.findViewById(R.id.tabs);

        // Example: position 12 selects PkaFragmentPagerAdapter here, and the labeller below then
        // reads pkaTabTitles for each tab.
        switch (layoutPosition) {
            case 3:
                viewPager.setAdapter(new CalculationFragmentPagerAdapter(this));
                break;

            case 6:
                viewPager.setAdapter(new BondFragmentPagerAdapter(this));
                break;

            case 9:
                viewPager.setAdapter(new NmrFragmentPagerAdapter(this));
                break;

            case 12:
                viewPager.setAdapter(new PkaFragmentPagerAdapter(this));
                break;

            case 14:
                viewPager.setAdapter(new BufferSolutionPagerAdapter(this));
                break;

            // Any position outside the five listed, including 0, shows the organic pages.
            default:
                viewPager.setAdapter(new OrganicPagerAdapter(this));
        }

        // The lambda runs once per page when the mediator attaches, and again if the adapter's
        // data changes, reading layoutPosition each time.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (layoutPosition) {
                case 3:
                    tab.setText(calculationTabTitles[position]);
                    break;

                case 6:
                    tab.setText(bondTabTitles[position]);
                    break;

                case 9:
                    tab.setText(nmrTabTitles[position]);
                    break;

                case 12:
                    tab.setText(pkaTabTitles[position]);
                    break;

                case 14:
                    tab.setText(bufferTabTitles[position]);
                    break;

                default:
                    tab.setText(organicTabTitles[position]);
            }
        });

        // attach requires the ViewPager2 to already have an adapter, which is why the adapter is
        // set first; it then creates one tab per page.
        mediator.attach();
        return view;
    }
}
