/*
 * Robolectric tests of the periodic table screen reached from home entry 0: a tapped cell opening
 * its element detail, a cell in the last row scrolling into view, search suggestions, search
 * fields returning after the app comes back from the background, the shipped element data,
 * subcategory colours and the isotope list with its filter. cell() finds a table cell by atomic
 * number with a depth-first walk of the view tree, and Screens drives navigation and reads the
 * shown texts.
 */
package com.elsabex.pocketchemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.activities.MainActivity;
import com.elsabex.pocketchemistry.models.ChemicalElement;
import com.elsabex.pocketchemistry.parsers.JsonChemicalElementParser;
import com.elsabex.pocketchemistry.utils.PeriodicTableUtils;
import com.elsabex.pocketchemistry.views.ElementView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTableTest {

    /**
     * Depth-first and in child order: the view itself is checked before its children, and the
     * first ElementView whose atomic number string matches is returned, or null when none under
     * view does.
     */
    private static ElementView cell(View view, String atomicNumber) {
        if (view instanceof ElementView && ((ElementView) view).getAtomicNumber().equals(atomicNumber))
            return (ElementView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ElementView found = cell(((ViewGroup) view).getChildAt(i), atomicNumber);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void aTappedCellOpensItsElementOnItsColour() {
        MainActivity activity = Screens.open(0);
        assertEquals(R.id.periodicTableFragment, Screens.destination(activity));
        // Cell "26" is iron; the idle lets the navigation to the detail screen complete before the
        // destination is read.
        cell(activity.findViewById(R.id.tableLayout), "26").performClick();
        Screens.idle();

        assertEquals(R.id.chemicalElementFragment, Screens.destination(activity));
        View detail = activity.findViewById(R.id.main_content);
        List<String> texts = Screens.texts(detail);
        // The texts are passed as the message so a failure prints what the detail screen actually
        // showed.
        assertTrue(texts.toString(), texts.containsAll(List.of("Fe", "Iron", "Atomic number: 26", "Atomic weight: 55.845")));
        // The element's colour is read from the ColorDrawable background of the atomic weight
        // view's parent and must equal the transition_metal colour.
        assertEquals(ContextCompat.getColor(activity, R.color.transition_metal),
                ((android.graphics.drawable.ColorDrawable) ((View) detail.findViewById(R.id.atomicWeight).getParent()).getBackground()).getColor());
    }

    @Test
    public void theLastRowScrollsIntoReachAndOpens() {
        MainActivity activity = Screens.open(0);
        ElementView lawrencium = cell(activity.findViewById(R.id.tableLayout), "103");
        // With immediate set to true, the request scrolls the enclosing scrollable parents at
        // once, with no animation; a visible height equal to the cell's own height then means the
        // cell is not clipped.
        lawrencium.requestRectangleOnScreen(new Rect(0, 0, lawrencium.getWidth(), lawrencium.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(lawrencium.getGlobalVisibleRect(shown));
        assertEquals(lawrencium.getHeight(), shown.height());
        lawrencium.performClick();
        Screens.idle();
        assertTrue(Screens.texts(activity.findViewById(R.id.main_content)).contains("Lawrencium"));
    }

    @Test
    public void aSearchSuggestionOpensItsElement() {
        MainActivity activity = Screens.open(0);
        AutoCompleteTextView search = activity.findViewById(R.id.toolbar_autocompletetextView);
        search.setText("cu");
        Screens.idle();
        // "cu" gives exactly two suggestions, copper first and curium second, each shown as "Name
        // (Symbol)".
        assertEquals(2, search.getAdapter().getCount());
        assertEquals("Copper (Cu)", search.getAdapter().getItem(0).toString());
        assertEquals("Curium (Cm)", search.getAdapter().getItem(1).toString());
        // A tap on the first suggestion of the drop-down list.
        ListView suggestions = new ListView(activity);
        suggestions.setAdapter(search.getAdapter());
        search.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        Screens.idle();

        assertEquals(R.id.chemicalElementFragment, Screens.destination(activity));
        assertTrue(Screens.texts(activity.findViewById(R.id.main_content)).contains("Copper"));
    }

    @Test
    public void theSearchFieldsAreBackWhenTheAppReturnsFromTheBackground() {
        // Entry 0 (periodic table) must bring back the AutoCompleteTextView and entry 1 (isotopes)
        // the plain EditText in the toolbar after pause, stop, restart, start and resume.
        for (int entry = 0; entry < 2; entry++) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            Screens.idle();
            Screens.tapRow(controller.get().findViewById(R.id.recyclerview), entry);
            controller.pause().stop().restart().start().resume();
            View toolbar = controller.get().findViewById(R.id.toolbar);
            assertNotNull(toolbar.findViewById(entry == 0 ? R.id.toolbar_autocompletetextView : R.id.toolbar_editText));
        }
    }

    @Test
    public void theShippedDataHoldsTheElementsInOrder() throws Exception {
        MainActivity activity = Screens.start();
        List<ChemicalElement> elements = new JsonChemicalElementParser(activity).getChemicalElementList();
        // The list holds 118 elements, with index i holding atomic number i + 1; so index 25 is
        // iron (26) and index 117 is oganesson (118).
        assertEquals(118, elements.size());
        for (int i = 0; i < elements.size(); i++)
            assertEquals(String.valueOf(i + 1), elements.get(i).atomicNumber);
        assertEquals("55.845", elements.get(25).getAtomicWeight());
        assertEquals("Og", elements.get(117).getSymbol());
    }

    @Test
    public void eachSubcategoryHasItsColour() {
        MainActivity activity = Screens.start();
        assertEquals(ContextCompat.getColor(activity, R.color.halogen), PeriodicTableUtils.getElementColor(activity, "Halogen"));
        assertEquals(ContextCompat.getColor(activity, R.color.actinide), PeriodicTableUtils.getElementColor(activity, "Actinide"));
        // A subcategory with no colour of its own falls back to the unknown colour.
        assertEquals(ContextCompat.getColor(activity, R.color.unknown), PeriodicTableUtils.getElementColor(activity, "Something else"));
    }

    @Test
    public void isotopesAreGroupedByElementAndFilteredByNameOrSymbol() {
        MainActivity activity = Screens.open(1);
        RecyclerView list = activity.findViewById(R.id.isotope_recyclerview);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The 24 rows are isotope rows grouped by element; the test fixes the view types only at
        // 0, 2 and 3, where 3 begins helium's group after hydrogen's three rows.
        assertEquals(24, adapter.getItemCount());
        // Hydrogen's three isotopes form one group, helium's starts the next.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(0, adapter.getItemViewType(3));
        assertTrue(Screens.texts(list).contains("Hydrogen"));

        EditText search = activity.findViewById(R.id.toolbar_editText);
        search.setText("car");
        Screens.idle();
        // "car" keeps 3 rows.
        assertEquals(3, list.getAdapter().getItemCount());
        // "c" is also the symbol of 12C without its digits, and the start of cobalt.
        search.setText("c");
        Screens.idle();
        // The shorter filter "c" keeps 5 rows.
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
