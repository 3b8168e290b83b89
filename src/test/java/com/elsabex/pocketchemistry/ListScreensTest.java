/*
 * Robolectric tests for the list screens check sorting by column headers, the FAB that switches
 * list order, IR grouping headers, and the solvent screen's limit of three extra columns. Rows are
 * read either from the RecyclerView's bound view holders or by asking a ListView adapter for a
 * fresh row view. Row texts come from Screens.texts, and the assertions pick entries by index
 * within it.
 */
package com.elsabex.pocketchemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.activities.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Index 2 of the row's texts is the formula column.
     */
    private static String firstSaltFormula(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Screens.idle();
        return Screens.texts(list.findViewHolderForAdapterPosition(0).itemView).get(2);
    }

    private static List<String> firstRow(MainActivity activity) {
        ListView list = activity.findViewById(R.id.list);
        // A null convertView makes the adapter build a new row, so the result does not depend on
        // what the ListView has laid out.
        return Screens.texts(list.getAdapter().getView(0, null, list));
    }

    private static int fabIcon(MainActivity activity) {
        FloatingActionButton fab = activity.findViewById(R.id.fab);
        // Compares the resource id the FAB drawable was created from, since drawable objects
        // themselves cannot be compared by identity.
        return shadowOf(fab.getDrawable()).getCreatedFromResId();
    }

    /** Taps the FAB and lets its animation end. */
    private static void tapFab(MainActivity activity) {
        activity.findViewById(R.id.fab).performClick();
        // Advancing the looper clock by one second lets the FAB animation finish before the icon
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void eachSolubilityHeaderSortsItsColumnInTurn() {
        MainActivity activity = Screens.open(7);
        // The screen opens in cation order A→Z.
        assertEquals("AgCl", firstSaltFormula(activity));

        activity.findViewById(R.id.headerSolubility).performClick();
        // The first tap on the solubility header leaves AgCl first; the second tap reverses the
        // order and brings AgNO3 to the top.
        assertEquals("AgCl", firstSaltFormula(activity));
        activity.findViewById(R.id.headerSolubility).performClick();
        assertEquals("AgNO3", firstSaltFormula(activity));
        // The list comes in cation order, so the first tap on the cation header sorts descending.
        activity.findViewById(R.id.headerCation).performClick();
        assertEquals("PbCl2", firstSaltFormula(activity));
        // The formula header sorts ascending on its first tap, which puts AgCl back at the top.
        activity.findViewById(R.id.headerFormula).performClick();
        assertEquals("AgCl", firstSaltFormula(activity));
    }

    @Test
    public void theFabReopensThePhIndicatorsByNameAndBack() {
        MainActivity activity = Screens.open(8);
        assertEquals("Methyl violet", firstRow(activity).get(0));
        // The icon shows the order that the next tap switches to, not the current order.
        assertEquals(R.drawable.ic_alphabetical_sort, fabIcon(activity));

        tapFab(activity);
        // The tap reopens the same destination, now sorted by name.
        assertEquals(R.id.phIndicatorFragment, Screens.destination(activity));
        assertEquals("Alizarin yellow R", firstRow(activity).get(0));
        assertEquals(R.drawable.ic_numeric_sort, fabIcon(activity));

        // After back and a reopen, each tap still leaves the icon of the other order.
        activity.onBackPressed();
        Screens.idle();
        // Row 8 is the same entry that Screens.open(8) uses, so the screen is opened fresh in its
        // default order.
        Screens.tapRow(activity.findViewById(R.id.recyclerview), 8);
        assertEquals(R.drawable.ic_alphabetical_sort, fabIcon(activity));
        tapFab(activity);
        assertEquals(R.drawable.ic_numeric_sort, fabIcon(activity));

        tapFab(activity);
        assertEquals("Methyl violet", firstRow(activity).get(0));
        assertEquals(R.drawable.ic_alphabetical_sort, fabIcon(activity));
    }

    @Test
    public void irIsByRangeThenByGroupWithHeaders() {
        MainActivity activity = Screens.open(10);
        // The list opens ordered by wavenumber range, with the range header showing.
        assertEquals("3300-3500", firstRow(activity).get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rangeHeader).getVisibility());

        activity.findViewById(R.id.fab).performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.functionHeader).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.classTitle).getVisibility());
        ListView list = activity.findViewById(R.id.list);
        // Alcohol's first band carries the group header, its second does not.
        assertEquals("Alcohol", Screens.texts(list.getAdapter().getView(0, null, list)).get(0));
        // The second Alcohol row hides its group label, so each group's name shows only once.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.group).getVisibility());
    }

    @Test
    public void solventsShowThreeChosenColumnsAtMost() {
        MainActivity activity = Screens.open(11);
        // With no boxes checked, a row shows only the solvent name.
        assertEquals(List.of("Acetone"), firstRow(activity));

        ((CheckBox) activity.findViewById(R.id.density)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.polarity)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.boiling)).setChecked(true);
        CheckBox fourth = activity.findViewById(R.id.viscosity);
        fourth.setChecked(true);
        // The fourth check is undone at once and a toast explains the limit.
        assertFalse(fourth.isChecked());
        assertEquals(activity.getString(R.string.reach_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.viscosityTitle).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.densityTitle).getVisibility());
        // Columns appear in density, polarity, boiling point order.
        assertEquals(List.of("Acetone", "0.791", "5.1", "56.1"), firstRow(activity));

        // Unchecking one makes room for another.
        ((CheckBox) activity.findViewById(R.id.boiling)).setChecked(false);
        fourth.setChecked(true);
        assertTrue(fourth.isChecked());
        // Viscosity's 0.32 comes before density, so columns follow a fixed order, not the order in
        // which they were checked.
        assertEquals(List.of("Acetone", "0.32", "0.791", "5.1"), firstRow(activity));
        activity.finish();
    }
}
