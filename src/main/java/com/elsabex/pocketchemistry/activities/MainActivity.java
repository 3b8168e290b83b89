/*
 * Main screen hosting a navigation graph, with a toolbar and a floating action button that
 * switches the sort order of the IR and pH indicator lists. A destination listener records the
 * current destination, reads each list's isAlphabetic argument to set the button icon and
 * visibility, and sets toolbar titles for some tab positions. On phones a button tap navigates to
 * the same destination with the flag inverted, which fires the listener again. On tablets the tap
 * and back presses go to each MainFragment child of the nav host. Back on the home destination, or
 * on tablets when no element is shown, needs two presses within two seconds to exit.
 */
package com.elsabex.pocketchemistry.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.fragments.IrFragmentArgs;
import com.elsabex.pocketchemistry.fragments.IrFragmentDirections;
import com.elsabex.pocketchemistry.fragments.MainFragment;
import com.elsabex.pocketchemistry.fragments.PhIndicatorFragmentArgs;
import com.elsabex.pocketchemistry.fragments.PhIndicatorFragmentDirections;
import com.elsabex.pocketchemistry.fragments.TabLayoutFragmentArgs;
import com.elsabex.pocketchemistry.utils.AppUtil;

import java.util.Objects;

public class MainActivity extends BaseActivity {

    public static boolean adClicked = true;

    private NavController navController;
    private Toolbar toolbar;
    private FloatingActionButton fab;
    /**
     * Sort order of the currently shown list, taken from the destination's arguments by the
     * listener; the FAB navigates with its inverse.
     */
    private boolean isAlphabetic = false;
    private boolean backButtonPressed;
    /**
     * Updated by the destination listener and read by the FAB click and by back handling on
     * phones.
     */
    private int currentDestinationId;
    /**
     * Icon the FAB shows next. The listener and animateFab both write it.
     */
    private int nextDrawableId = R.drawable.ic_numeric_sort;
    private int rotation = 180;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar and FAB must exist before setupNavigation, because the destination listener
        // uses both.
        setContentView(R.layout.activity_main);
        initToolbar();
        initFab();

        setupNavigation();
    }

    private void initFab() {
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(view -> {
            // On tablets the order change is passed to each MainFragment child of the nav host
            // instead of navigating.
            if(AppUtil.isTablet(this)) {
                Fragment navHost = getSupportFragmentManager().getPrimaryNavigationFragment();
                if(navHost != null) {
                    for (Fragment fragment : navHost.getChildFragmentManager().getFragments()) {
                        if (fragment instanceof MainFragment) {
                            ((MainFragment) fragment).changeLayout();
                        }
                    }
                }
            } else {
                NavDirections action = null;
                switch (currentDestinationId) {
                    case R.id.phIndicatorFragment:
                        action = PhIndicatorFragmentDirections.actionPhIndicatorFragmentSelf(!isAlphabetic);
                        break;
                    case R.id.irFragment:
                        action = IrFragmentDirections.actionIrFragmentSelf(!isAlphabetic);
                        break;
                }
                // requireNonNull throws if the current destination is neither list. The listener
                // shows the FAB only on those two destinations.
                navController.navigate(Objects.requireNonNull(action));
            }
            animateFab();
        });
    }

    /**
     * Animate the FAB.
     */
    private void animateFab () {
        // Grows the button to 1.1 over 50 ms, then in the end action swaps in nextDrawableId and
        // shrinks it back to 1 over 100 ms. Because the swap waits for that end action, the image
        // becomes whatever nextDrawableId holds 50 ms after the tap.
        fab.animate()
                .setDuration(50)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .withEndAction(() -> {
                    fab.setImageResource(nextDrawableId);
                    fab.animate()
                            .setDuration(100)
                            .scaleX(1f)
                            .scaleY(1f)
                            .start();
                    //Switch to the next drawable
                    nextDrawableId = nextDrawableId == R.drawable.ic_alphabetical_sort ?
                            R.drawable.ic_numeric_sort :
                            R.drawable.ic_alphabetical_sort;
                    rotation = -rotation;
                }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Init the toolbar.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no support action bar is set. The call before it sets the
        // toolbar as that bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Set up the navigation.
     */

    private void setupNavigation() {
        // The host is a FragmentContainerView, whose fragments make their views only after onCreate
        // (so after initFab), hence the controller is taken from the host fragment itself.
        navController = ((NavHostFragment) Objects.requireNonNull(getSupportFragmentManager().findFragmentById(R.id.main_content))).getNavController();
        NavigationUI.setupActionBarWithNavController(this, navController);
        NavigationUI.setupWithNavController(toolbar, navController);

        // Each time the destination changes, this refreshes the FAB state and the title for the
        // new destination.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            currentDestinationId = destination.getId();

            //Show fab only for the following fragments
            if(destination.getId() == R.id.irFragment || destination.getId() == R.id.phIndicatorFragment) {
                fab.show();
                if(destination.getId() == R.id.irFragment) {
                    // Both list destinations are read as always carrying arguments, so null
                    // arguments throw here.
                    isAlphabetic = IrFragmentArgs.fromBundle(Objects.requireNonNull(arguments)).getIsAlphabetic();
                }
                if(destination.getId() == R.id.phIndicatorFragment) {
                    isAlphabetic = PhIndicatorFragmentArgs.fromBundle(Objects.requireNonNull(arguments)).getIsAlphabetic();
                }
                // The icon shows the order the next tap switches to: an alphabetic list shows the
                // numeric icon. animateFab sets nextDrawableId at the end of its animation.
                if(isAlphabetic) {
                    nextDrawableId = R.drawable.ic_numeric_sort;
                } else {
                    nextDrawableId = R.drawable.ic_alphabetical_sort;
                }
                fab.setImageResource(nextDrawableId);
            }
            else
                fab.hide();

            //Change appbar title
            if(destination.getId() == R.id.tabLayoutFragment) {
                int position = TabLayoutFragmentArgs.fromBundle(Objects.requireNonNull(arguments)).getPosition();
                // Only positions 9, 3, 12, 14 and 15 get a custom title; other positions keep the
                // title set by NavigationUI.
                switch (position) {
                    case 9:
                        toolbar.setTitle(getString(R.string.rmn_title));
                        break;
                    case 3:
                        toolbar.setTitle(getString(R.string.calculation_title));
                        break;
                    case 12:
                        toolbar.setTitle(getString(R.string.pka_title));
                        break;
                    case 15:
                        toolbar.setTitle(getString(R.string.organic_molecule_title));
                        break;
                    case 14:
                        toolbar.setTitle(getString(R.string.buffer_title));
                        break;
                }
            }
        });
    }

    /**
     * Display the FAB.
     * @param display true if the fab must be displayed, false otherwise
     */
    public void displayFab(boolean display) {
        // Lets callers change the FAB's visibility apart from the destination listener.
        if(display)
            fab.show();
        else
            fab.hide();
    }

    /**
     * Show a dialog with the app's information.
     */
    private void showInfoDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.welcome)
                .setMessage(R.string.content_info)
                .setPositiveButton(android.R.string.ok,(dialog, which) -> {
                    //DO NOTHING
                }).show();
    }

    @Override
    public void onBackPressed() {
        // On tablets each MainFragment child either returns from an element view to the periodic
        // table or, if none is shown, starts the two-press exit. If there is no nav host, the
        // press does nothing.
        if(AppUtil.isTablet(this)) {
            Fragment navHost = getSupportFragmentManager().getPrimaryNavigationFragment();
            if(navHost != null) {
                for (Fragment fragment : navHost.getChildFragmentManager().getFragments()) {
                    if (fragment instanceof MainFragment) {
                        MainFragment f = (MainFragment) fragment;
                        if(f.isChemicalElementFragment()) {
                            f.backToPeriodicTable();
                        } else {
                            callOnBackPressed();
                        }
                    }
                }
            }
        } else {
            // On phones, back from any destination other than home pops the stack; on home it
            // needs two presses to exit.
            if(currentDestinationId != R.id.nav_home) {
                super.onBackPressed();
            } else {
                callOnBackPressed();
            }
        }
    }

    /**
     * Exit the app when back is pressed twice within two seconds.
     */
    public void callOnBackPressed() {
        // A second press while the flag is still set closes every activity in the task affinity.
        if(backButtonPressed) {
            finishAffinity();
            return;
        }
        backButtonPressed = true;
        Toast.makeText(this, R.string.toast_exit, Toast.LENGTH_SHORT).show();
        // Clears the flag after 2000 ms, so a press then starts over with a new toast.
        new Handler().postDelayed(() -> backButtonPressed = false, 2000);
    }
}
