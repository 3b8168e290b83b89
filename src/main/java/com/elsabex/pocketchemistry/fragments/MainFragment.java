/*
 * Hosts the main menu list and routes each tapped row to a feature screen. On phones a tap
 * navigates the activity's NavController through MainFragmentDirections actions. On tablets,
 * onViewCreated takes the NavController of a nested NavHostFragment, and taps navigate inside it
 * by destination id with slide animations. A destination listener on that nested controller
 * records the current destination and the isAlphabetic argument of the IR and pH indicator
 * screens, and tells MainActivity whether to show its FAB. changeLayout, backToPeriodicTable and
 * isChemicalElementFragment act on that recorded state and on the nested controller, so they rely
 * on onViewCreated having run on a tablet.
 */
package com.elsabex.pocketchemistry.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.activities.MainActivity;
import com.elsabex.pocketchemistry.adapters.MainListAdapter;
import com.elsabex.pocketchemistry.utils.AppUtil;
import com.elsabex.pocketchemistry.utils.RecyclerViewClickListener;

import java.util.Locale;
import java.util.Objects;

/**
 * This class contains main functionality and manages other Fragments
 */


public class MainFragment extends Fragment {

    /**
     * Id of the destination last shown in the nested host. It stays 0 until the listener first
     * runs, which happens only on tablets.
     */
    private int currentDestinationId;
    /**
     * Controller of the nested NavHostFragment, assigned only on tablets in onViewCreated. The
     * tablet branch of navigation and the public methods below use it.
     */
    private NavController navController;
    /**
     * Last isAlphabetic argument seen on the IR or pH indicator screen. It is passed on when those
     * screens are reopened on tablets and negated by changeLayout.
     */
    private boolean isAlphabetic;


    /**
     * Get the English string of the corresponding position
     * Used for analytic event logging purposes
     *
     * @param position the RecyclerView position in the main list
     * @return the English string corresponding to the position in the main list
     */
    private static String getEnglishString(Activity activity, int position) {
        // Works on a copy of the configuration with the locale set to English and builds a context
        // from it. The lookup therefore returns the English entry at the position without changing
        // the activity's own locale.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(new Locale("en"));
        Context englishContext = activity.createConfigurationContext(configuration);
        return englishContext.getResources().getStringArray(R.array.mainList_array)[position];
    }

    /**
     * Initialise the layout for this Fragment
     *
     * @param inflater           Layout inflater
     * @param container          ViewGroup container
     * @param savedInstanceState Bundle savedInstanceState
     * @return the View that is associated with this Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);

        // The two arrays run in parallel by index, and that index is the position the switch
        // statements below map to screens.
        String[] mainListString = getResources().getStringArray(R.array.mainList_array);
        String[] mainListIcon = getResources().getStringArray(R.array.mainList_icon_array);

        RecyclerViewClickListener recyclerViewListener = this::navigateToCorrespondingFragment;

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);

        recyclerView.setHasFixedSize(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);

        MainListAdapter adapter = new MainListAdapter(requireActivity(), mainListString, mainListIcon, recyclerViewListener);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Navigates to the correct Fragment if the user presses on one of the items in the RecyclerView
     *
     * @param position The position of the clicked recyclerview item
     */
    private void navigateToCorrespondingFragment(View view, int position) {
        // The click is logged with its English label before navigating, on both phone and tablet.
        Bundle analyticsBundle = new Bundle();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getEnglishString(requireActivity(), position));
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);

        if (!AppUtil.isTablet(requireActivity())) {
            // Phone
            NavDirections action = null;

            // Navigate to the relevant Fragments corresponding to each item in the RecyclerView
            // If a new item is added to the list, a new case corresponding to the new item will have
            // to be added

            // Use Navigation Architecture Component method
            switch (position) {
                // Positions 3, 6, 9, 12, 14 and 15 open the tab layout screen with the position as
                // its argument. The IR and pH indicator screens always start here with
                // isAlphabetic false.
                case 0:
                    action = MainFragmentDirections.actionNavHomeToPeriodicTableFragment();
                    break;

                case 1:
                    action = MainFragmentDirections.actionNavHomeToIsotopeFragment();
                    break;

                case 2:
                    action = MainFragmentDirections.actionNavHomeToSecurityFragment();
                    break;

                case 3:
                    action = MainFragmentDirections.actionNavHomeToTabLayoutFragment(position);
                    break;

                case 4:
                    action = MainFragmentDirections.actionNavHomeToEquationFragment();
                    break;

                case 5:
                    action = MainFragmentDirections.actionNavHomeToConstantFragment();
                    break;

                case 6:
                    action = MainFragmentDirections.actionNavHomeToTabLayoutFragment(position);
                    break;

                case 7:
                    action = MainFragmentDirections.actionNavHomeToSolubilityFragment();
                    break;

                case 8:
                    action = MainFragmentDirections.actionNavHomeToPhIndicatorFragment(false);
                    break;

                case 9:
                    action = MainFragmentDirections.actionNavHomeToTabLayoutFragment(position);
                    break;

                case 10:
                    action = MainFragmentDirections.actionNavHomeToIrFragment(false);
                    break;

                case 11:
                    action = MainFragmentDirections.actionNavHomeToSolventFragment();
                    break;

                case 12:
                case 14:
                case 15:
                    action = MainFragmentDirections.actionNavHomeToTabLayoutFragment(position);
                    break;

                case 13:
                    action = MainFragmentDirections.actionNavHomeToElectrodePotentialFragment();
                    break;
            }
            // A position with no case leaves action null, so requireNonNull throws a
            // NullPointerException instead of navigating.
            Navigation.findNavController(view).navigate(Objects.requireNonNull(action));

        } else {
            // Tablet
            Bundle bundle = new Bundle();
            // One bundle serves every case; only the tab layout, pH indicator and IR cases put a
            // value in it.
            NavOptions navOptions = new NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_left)
                    .setExitAnim(R.anim.slide_out_right)
                    .build();

            // Navigate to the right destination in the nested NavHostFragment
            switch (position) {
                // Unlike the phone branch, position 12 opens the pKa screen here. The pH indicator
                // and IR screens get the last recorded isAlphabetic rather than false, and a
                // position with no case does nothing.
                case 0:
                    navController.navigate(R.id.periodicTableFragment, null, navOptions);
                    break;
                case 1:
                    navController.navigate(R.id.isotopeFragment, null, navOptions);
                    break;
                case 2:
                    navController.navigate(R.id.securityFragment, null, navOptions);
                    break;
                case 3:
                case 6:
                case 9:
                case 14:
                case 15:
                    bundle.putInt("position", position);
                    navController.navigate(R.id.tabLayoutFragment, bundle, navOptions);
                    break;
                case 4:
                    navController.navigate(R.id.equationFragment, null, navOptions);
                    break;
                case 5:
                    navController.navigate(R.id.constantFragment, null, navOptions);
                    break;
                case 7:
                    navController.navigate(R.id.solubilityFragment, null, navOptions);
                    break;
                case 8:
                    bundle.putBoolean("isAlphabetic", isAlphabetic);
                    navController.navigate(R.id.phIndicatorFragment, bundle, navOptions);
                    break;
                case 10:
                    bundle.putBoolean("isAlphabetic", isAlphabetic);
                    navController.navigate(R.id.irFragment, bundle, navOptions);
                    break;
                case 11:
                    navController.navigate(R.id.solventFragment, null, navOptions);
                    break;
                case 12:
                    navController.navigate(R.id.pkaFragment, null, navOptions);
                    break;
                case 13:
                    navController.navigate(R.id.electrodePotentialFragment, null, navOptions);
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The nested host is looked up only on tablets; requireNonNull throws if the layout has no
        // detail_nav_container.
        if (AppUtil.isTablet(requireActivity())) {
            // Obtain the navController of the nested NavHostFragment in this Fragment
            NavHostFragment navHostFragment = Objects.requireNonNull((NavHostFragment) getChildFragmentManager().findFragmentById(R.id.detail_nav_container));
            navController = navHostFragment.getNavController();

            // Listen for Fragment changes in the nested FragmentContainer
            navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
                // Recorded so that changeLayout and isChemicalElementFragment know what the nested
                // host currently shows.
                currentDestinationId = destination.getId();

                Log.d("DESTINATION", String.valueOf(destination.getId()));

                // The activity's FAB is shown only while the IR or pH indicator screen is current,
                // and hidden for every other destination.
                if (destination.getId() == R.id.irFragment || destination.getId() == R.id.phIndicatorFragment) {
                    ((MainActivity) requireActivity()).displayFab(true);
                } else ((MainActivity) requireActivity()).displayFab(false);

                if (destination.getId() == R.id.irFragment) {
                    // Reads the flag from the arguments the destination received, which keeps
                    // isAlphabetic in step after changeLayout or a menu tap.
                    isAlphabetic = IrFragmentArgs.fromBundle(arguments).getIsAlphabetic();
                }

                if (destination.getId() == R.id.phIndicatorFragment) {
                    isAlphabetic = PhIndicatorFragmentArgs.fromBundle(arguments).getIsAlphabetic();
                }
            });
        }
    }

    /**
     * Toggles the ordering by navigating to the current IR or pH indicator destination again with
     * the negated flag, and the listener then stores the new value. For example, isAlphabetic
     * false on IR leads to a navigation with true, after which isAlphabetic is true. On any other
     * destination nothing happens, and it needs navController, so it applies only on tablets.
     */
    public void changeLayout() {
        Bundle bundle = new Bundle();

        if (currentDestinationId == R.id.irFragment) {
            bundle.putBoolean("isAlphabetic", !isAlphabetic);
            navController.navigate(R.id.irFragment, bundle);
        }
        if (currentDestinationId == R.id.phIndicatorFragment) {
            bundle.putBoolean("isAlphabetic", !isAlphabetic);
            navController.navigate(R.id.phIndicatorFragment, bundle);
        }
    }

    /**
     * Relies on navController, which is set only on tablets in onViewCreated.
     */
    public void backToPeriodicTable() {
        navController.navigate(R.id.periodicTableFragment);
    }

    /**
     * False until the listener has reported the chemical element screen, so always false on
     * phones.
     */
    public boolean isChemicalElementFragment() {
        return currentDestinationId == R.id.chemicalElementFragment;
    }

}
