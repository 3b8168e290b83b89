/*
 * Shows a ViewPager with a sliding tab strip; the pager adapter depends on a menu position given
 * to newInstance. onCreate reads the position from the arguments, and onCreateView inflates the
 * layout and sets an adapter for the known positions. The switch also decides whether tabs share
 * the width evenly. After the switch, the tab strip is bound to the pager and given one fixed
 * indicator color.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.pagerAdapters.BondFragmentPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.BufferSolutionPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.CalculationFragmentPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.IrFragmentPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.NmrFragmentPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.OrganicPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.PhFragmentPagerAdapter;
import com.elsabex.pocketchemistry.pagerAdapters.PkaFragmentPagerAdapter;
import com.elsabex.pocketchemistry.utils.AppUtil;
import com.elsabex.pocketchemistry.utils.SlidingTabLayout;

public class SlidingTabLayoutFragment extends Fragment {

    private static final String POSITION = "POSITION";
    /**
     * Chooses the pager adapter in onCreateView; only 3, 6, 8, 9, 10, 12, 14 and 15 are handled.
     */
    private int position;

    public SlidingTabLayoutFragment() {

    }

    public static SlidingTabLayoutFragment newInstance(int position) {

        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        SlidingTabLayoutFragment slidingTabLayoutFragment = new SlidingTabLayoutFragment();
        slidingTabLayoutFragment.setArguments(bundle);

        return slidingTabLayoutFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A fragment made by the bare constructor has no arguments here, so the newInstance path
        // is required.
        position = getArguments().getInt(POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sliding_tab_layout, container, false);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);

        // Every adapter gets the child fragment manager, so its page fragments are nested inside
        // this fragment and share its lifecycle.
        switch (position) {

            case 3:

                viewPager.setAdapter(new CalculationFragmentPagerAdapter(getChildFragmentManager(), getActivity()));

                // Even tab distribution is turned on only for big tablets and set false on other
                // devices.
                if (AppUtil.isBigTablet(getActivity())) {

                    slidingTabLayout.setDistributeEvenly(true);
                } else {

                    slidingTabLayout.setDistributeEvenly(false);
                }
                break;

            case 6:

                viewPager.setAdapter(new BondFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
                slidingTabLayout.setDistributeEvenly(true);
                break;

            case 8:

                viewPager.setAdapter(new PhFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
                slidingTabLayout.setDistributeEvenly(true);
                break;

            case 9:

                viewPager.setAdapter(new NmrFragmentPagerAdapter(getChildFragmentManager(), getActivity()));

                // On non-tablets the setter is not called, so the tab strip keeps whatever setting
                // it already had.
                if (AppUtil.isTablet(getActivity())) {

                    slidingTabLayout.setDistributeEvenly(true);
                }
                break;

            case 10:

                viewPager.setAdapter(new IrFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
                slidingTabLayout.setDistributeEvenly(true);
                break;

            case 12:

                viewPager.setAdapter(new PkaFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
                slidingTabLayout.setDistributeEvenly(false);
                break;

            case 14:

                viewPager.setAdapter(new BufferSolutionPagerAdapter(getChildFragmentManager(), getActivity()));
                slidingTabLayout.setDistributeEvenly(true);
                break;

            case 15:

                viewPager.setAdapter(new OrganicPagerAdapter(getChildFragmentManager(), getActivity()));
                slidingTabLayout.setDistributeEvenly(false);
                break;

            // Other positions set no adapter, but the tab strip is still bound to the empty pager
            // below.
            default:

                break;
        }

        // This call comes after the switch, so the pager already has its adapter, if any, when the
        // strip is bound.
        slidingTabLayout.setViewPager(viewPager);

        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {

                return ContextCompat.getColor(getActivity(), R.color.DialogButtonColor);
            }
        });

        return view;
    }
}
