/*
 * Robolectric tests of the home entries whose screens hold tabbed pages: bond data (entry 6), NMR
 * (9), pKa (12), buffers (14) and organic molecules (15). The helpers read tab titles, show a page
 * of the ViewPager2 and return its view, find the first view of a type by a depth-first walk, and
 * read a list row's texts through the adapter. TabletTest reuses tabTitles and page for the detail
 * pane on large screens.
 */
package com.elsabex.pocketchemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elsabex.pocketchemistry.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabScreensTest {

    /**
     * Titles in tab order, one per tab; a tab with no text would throw here.
     */
    static List<String> tabTitles(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++)
            titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    /** Shows page of the tab screen and returns that page's view. */
    static View page(MainActivity activity, int page) {
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        // Switches without smooth scrolling, and the idle then lays the page out so its holder
        // exists when it is read.
        pager.setCurrentItem(page, false);
        Screens.idle();
        // ViewPager2 holds its pages in an inner RecyclerView as its first child, and the page's
        // holder is found there by its adapter position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(page).itemView;
    }

    /**
     * Returns view itself when it has the type, otherwise the first match in a depth-first walk of
     * its children, or null when there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Reads the first ListView of the page, and builds the row with no convertView so it need not
     * be laid out on screen.
     */
    private static List<String> row(View page, int position) {
        ListView list = find(page, ListView.class);
        return Screens.texts(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void eachTabScreenShowsItsTitlesTabsAndRows() {
        MainActivity bonds = Screens.open(6);
        assertEquals(List.of("Geometry", "Energies (kJ/mol)"), tabTitles(bonds));
        // The first row of the geometry page: 2 and 0, then AX2, linear and CO2.
        assertEquals(List.of("2", "0", "AX2", "Linear", "CO2"), row(page(bonds, 0), 0));

        MainActivity nmr = Screens.open(9);
        assertEquals("NMR", ((Toolbar) nmr.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of("¹H shifts", "¹³C shifts", "Coupling", "Solvent"), tabTitles(nmr));
        // On a phone the four proton groups follow one another, one shift a row.
        assertEquals(21, find(page(nmr, 0), ListView.class).getCount());
        assertEquals(List.of("Doublet (d)"), row(page(nmr, 2), 1));
        RecyclerView solvents = find(page(nmr, 3), RecyclerView.class);
        // The idle lets the solvent RecyclerView bind its holders before positions 3 and 4 are
        // read.
        Screens.idle();
        assertEquals(List.of("CD3OD", "3.31", "49.00"), Screens.texts(solvents.findViewHolderForAdapterPosition(3).itemView));
        // A second line of the same solvent leaves its name out.
        assertEquals(List.of("4.87"), Screens.texts(solvents.findViewHolderForAdapterPosition(4).itemView));

        MainActivity pka = Screens.open(12);
        assertEquals("pKa", ((Toolbar) pka.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of("Inorganic", "Organic", "Compounds", "Alcohols", "Nitrogen"), tabTitles(pka));
        assertEquals(List.of("Hydrochloric acid", "-6.3"), row(page(pka, 0), 0));
        // The last pKa page ("Nitrogen") shows an icon on its first row; the row is built here
        // with no parent at all.
        assertEquals(View.VISIBLE, find(page(pka, 4), ListView.class).getAdapter().getView(0, null, null).findViewById(R.id.icon).getVisibility());

        MainActivity organic = Screens.open(15);
        assertEquals("Organic molecules", ((Toolbar) organic.findViewById(R.id.toolbar)).getTitle().toString());
        // The organic screen has six tabs.
        assertEquals(6, tabTitles(organic).size());
        // Each page holds the molecules of its own type.
        assertEquals(List.of("Adenosine"), row(page(organic, 5), 0));
        // The second page holds six molecules.
        assertEquals(6, find(page(organic, 1), ListView.class).getCount());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aShiftPictureIsItsWidthInPixelsOnADenseScreen() {
        ListView shifts = find(page(Screens.open(9), 0), ListView.class);
        // 125 dp at two pixels a dp.
        assertEquals(250, shifts.getAdapter().getView(0, null, shifts).findViewById(R.id.icon).getLayoutParams().width);
    }

    @Test
    public void theBondEnergyControlSwitchesLists() {
        MainActivity activity = Screens.open(6);
        View energies = page(activity, 1);
        assertEquals(List.of("H-H", "436"), row(energies, 0));
        // A click swaps the page's list in place at once, so row 0 is read again with no idle: H-H
        // 436, then C-C 348, then F-F 155 for the "other" choice.
        energies.findViewById(R.id.radio_c).performClick();
        assertEquals(List.of("C-C", "348"), row(energies, 0));
        energies.findViewById(R.id.radio_other).performClick();
        assertEquals(List.of("F-F", "155"), row(energies, 0));

        // Back at home, the pages are gone with their screen: only the nav host is left.
        activity.onBackPressed();
        Screens.idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void buffersAreOrderedByPhAndByName() {
        MainActivity activity = Screens.open(14);
        assertEquals("Buffer solutions", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Pages 0 and 1 are expandable lists: page 0 must be in non-decreasing order of each
        // buffer's starting pH, page 1 in name order ignoring case.
        for (int page = 0; page < 2; page++) {
            ExpandableListView list = find(page(activity, page), ExpandableListView.class);
            List<String> names = new ArrayList<>();
            List<Float> starts = new ArrayList<>();
            for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
                List<String> group = Screens.texts(list.getExpandableListAdapter().getGroupView(i, false, null, list));
                names.add(group.get(0));
                // The group's second text is a pH range such as "6,2-7,6"; the part before the
                // first '-' is its start, and the comma is turned into a dot so that "6,2" parses
                // as 6.2 even where the locale writes decimal commas.
                starts.add(Float.parseFloat(group.get(1).substring(0, group.get(1).indexOf('-')).replace(',', '.')));
            }
            for (int i = 1; i < names.size(); i++) {
                if (page == 0)
                    assertTrue(starts.toString(), starts.get(i - 1) <= starts.get(i));
                else
                    assertTrue(names.toString(), names.get(i - 1).compareToIgnoreCase(names.get(i)) <= 0);
            }
            // A buffer opens on its pKa, its change with temperature and its full name.
            List<String> child = Screens.texts(list.getExpandableListAdapter().getChildView(0, 0, true, null, list));
            // The first buffer's pKa at 25 °C is 6.10 on the pH-ordered page and 6.59 on the
            // name-ordered one.
            assertEquals(page == 0 ? "pKa (25 °C): 6.10" : "pKa (25 °C): 6.59", child.get(0));
        }
        // The first card on page 2 shows, in order, the buffer's name, its pH range, its two stock
        // solutions and its preparation text.
        assertEquals(List.of("HCl-KCl buffer 50mM", "pH: 1.0-2.2", "A: 0.1 M HCl", "B: 0.1 M KCl (7.45 g/L)",
                activity.getString(R.string.preparation_buffer1)), Screens.texts(find(page(activity, 2), RecyclerView.class).getChildAt(0)));
        // Page 3's first row is formic acid with its range written with an en dash.
        assertEquals(List.of("3.3–4.3", "Formic acid"), Screens.texts(find(page(activity, 3), RecyclerView.class).getChildAt(0)));
    }
}
