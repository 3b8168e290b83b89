/*
 * Robolectric tests on a large screen, where home keeps its list and shows the chosen screen in a
 * detail pane beside it. detail() walks from the activity's nav host to MainFragment and on to the
 * NavHostFragment of the detail pane, whose controller tells which screen the pane shows. The
 * tests cover home taps opening pKa, bonds and IR in that pane, the IR button switching the list's
 * order, and back from an element returning to the table before the exit warning.
 */
package com.elsabex.pocketchemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elsabex.pocketchemistry.activities.MainActivity;
import com.elsabex.pocketchemistry.fragments.MainFragment;
import com.elsabex.pocketchemistry.views.ElementView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class TabletTest {

    /**
     * The activity's primary navigation fragment is the outer nav host, whose own primary
     * navigation fragment must be MainFragment or the cast fails; the detail_nav_container in
     * MainFragment then gives the pane's controller.
     */
    private static NavController detail(MainActivity activity) {
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return ((NavHostFragment) home.getChildFragmentManager().findFragmentById(R.id.detail_nav_container)).getNavController();
    }

    @Test
    public void aHomeTapOpensItsScreenBesideTheList() {
        MainActivity activity = Screens.start();
        assertEquals(R.id.nav_home, Screens.destination(activity));
        // The detail pane already shows the periodic table before any tap.
        assertEquals(R.id.periodicTableFragment, detail(activity).getCurrentDestination().getId());

        Screens.tapRow(activity.findViewById(R.id.recyclerview), 12);
        // Row 12 opens pKa in the pane, and its tabs are read with the phone test's helper.
        assertEquals(R.id.pkaFragment, detail(activity).getCurrentDestination().getId());
        assertEquals(List.of("Inorganic", "Organic", "Compounds", "Alcohols", "Nitrogen"), TabScreensTest.tabTitles(activity));
        // The home list stays.
        assertTrue(activity.findViewById(R.id.recyclerview).isShown());

        Screens.tapRow(activity.findViewById(R.id.recyclerview), 6);
        // Row 6 opens the bond screen in the pane.
        assertEquals(R.id.tabLayoutFragment, detail(activity).getCurrentDestination().getId());
        // Five columns of bond energies, with no H/C/O/N control.
        View energies = TabScreensTest.page(activity, 1);
        assertEquals(null, energies.findViewById(R.id.radioGroup));
        ListView list = energies.findViewById(R.id.list);
        // On a large screen the first energy row holds all five bond pairs, from H-H 436 to F-F
        // 155, side by side.
        assertEquals(List.of("H-H", "436", "C-C", "348", "O-O", "146", "N-N", "163", "F-F", "155"),
                Screens.texts(list.getAdapter().getView(0, null, list)));
    }

    @Test
    public void theFabFlipsTheIrOrderInTheDetailPane() {
        MainActivity activity = Screens.start();
        Screens.tapRow(activity.findViewById(R.id.recyclerview), 10);
        // Row 10 opens IR in the pane, with the floating action button shown.
        assertEquals(R.id.irFragment, detail(activity).getCurrentDestination().getId());
        View fab = activity.findViewById(R.id.fab);
        assertEquals(View.VISIBLE, fab.getVisibility());

        fab.performClick();
        Screens.idle();
        // The click changes the order shown but not the destination: the class title appears and
        // the first row is Alcohol.
        assertEquals(R.id.irFragment, detail(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.classTitle).getVisibility());
        ListView list = activity.findViewById(R.id.list);
        assertEquals("Alcohol", Screens.texts(list.getAdapter().getView(0, null, list)).get(0));

        fab.performClick();
        Screens.idle();
        // A second click brings back the range header, so the button toggles between the two
        // orders.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rangeHeader).getVisibility());
    }

    @Test
    public void backFromAnElementReturnsToThePeriodicTable() {
        MainActivity activity = Screens.start();
        View cell = activity.findViewById(R.id.tableLayout);
        // Hydrogen is taken as the first child of the table layout's first child.
        ElementView hydrogen = (ElementView) ((android.view.ViewGroup) ((android.view.ViewGroup) cell).getChildAt(0)).getChildAt(0);
        hydrogen.performClick();
        Screens.idle();
        assertEquals(R.id.chemicalElementFragment, detail(activity).getCurrentDestination().getId());

        activity.onBackPressed();
        Screens.idle();
        // Back pops the pane from the element to the periodic table rather than leaving home.
        assertEquals(R.id.periodicTableFragment, detail(activity).getCurrentDestination().getId());
        // At the periodic table, back is the exit warning.
        activity.onBackPressed();
        // With the pane at the periodic table, back gives the same exit toast as on a phone.
        assertEquals(activity.getString(R.string.toast_exit), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
