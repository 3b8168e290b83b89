/*
 * Robolectric tests of three reference lists reached from the home screen: safety labels (entry
 * 2), equations (4), constants (5) and electrode potentials (13). row() builds a row straight from
 * the list's adapter, so a row can be read whether or not it is laid out on screen. Screens.texts
 * reads the visible strings of a row in layout order.
 */
package com.elsabex.pocketchemistry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.elsabex.pocketchemistry.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReferenceScreensTest {

    /**
     * Passes no convertView, so the adapter inflates a new row each time.
     */
    private static View row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void safetyLabelsShowTheirPictogramsAndNames() {
        MainActivity activity = Screens.open(2);
        assertEquals(R.id.securityFragment, Screens.destination(activity));
        // Nine labels, running from GHS01 at row 0 to GHS09 at row 8.
        assertEquals(9, ((ListView) activity.findViewById(R.id.list)).getCount());
        View first = row(activity, 0);
        assertEquals(List.of("GHS01 Explosive"), Screens.texts(first));
        ImageView icon = first.findViewById(R.id.icon);
        // The shadow's getCreatedFromResId tells which drawable resource the icon was loaded from.
        assertEquals(R.drawable.ghs01, shadowOf(icon.getDrawable()).getCreatedFromResId());
        View last = row(activity, 8);
        assertEquals(R.drawable.ghs09, shadowOf(((ImageView) last.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void equationsConstantsAndPotentialsListTheirEntries() {
        assertEquals(List.of("Ideal gas law", "PV = nRT"), Screens.texts(row(Screens.open(4), 0)));
        assertEquals(List.of("Avogadro constant", "6.02214076×10²³ mol⁻¹"), Screens.texts(row(Screens.open(5), 0)));
        MainActivity potentials = Screens.open(13);
        assertEquals(R.id.electrodePotentialFragment, Screens.destination(potentials));
        // Row 9 is the hydrogen reference at 0.00 V.
        assertEquals(List.of("2H⁺ + 2e⁻ → H₂", "0.00 V"), Screens.texts(row(potentials, 9)));
    }
}
