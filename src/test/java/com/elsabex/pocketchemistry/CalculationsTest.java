/*
 * Robolectric tests drive the calculator screens the way a user would: they type into fields,
 * check boxes, pick spinner units and click buttons, then compare the shown text, the toast or the
 * web view's HTML against values worked out by hand. The static helpers look up views by id inside
 * one form, card or page. This lets ids such as editText1, result and buttonCalculate repeat
 * across containers without clashing. Each spinner selection is followed by Screens.idle() before
 * the click, so the new unit is in place when the calculation runs. Toast checks read only the
 * latest toast, so an earlier toast with the same text can satisfy a later assertion.
 */
package com.elsabex.pocketchemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsabex.pocketchemistry.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculationsTest {

    /**
     * The cast throws ClassCastException if the id names a view that is not an EditText.
     */
    private static void type(View form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    /**
     * Works for both checkboxes and radio buttons because both are CompoundButtons;
     * setChecked(true) does not toggle, so calling it twice keeps the box checked.
     */
    private static void check(View form, int box) {
        ((CompoundButton) form.findViewById(box)).setChecked(true);
    }

    private static String result(View form) {
        // toString() drops any spans, so HTML-formatted results compare as their plain text.
        return ((TextView) form.findViewById(R.id.result)).getText().toString();
    }

    /**
     * Each call overwrites the formula field, so several formulas can be tried one after another
     * on the same page.
     */
    private static String massOf(View page, String formula) {
        type(page, R.id.formula, formula);
        page.findViewById(R.id.buttonCalculate).performClick();
        return result(page);
    }

    /** Runs the calculation of a pH card and returns what its web view shows. */
    private static String calculate(View card) {
        card.findViewById(R.id.buttonCalculate).performClick();
        // Reads, through the Robolectric shadow, the last string loaded into the card's web view,
        // which is the HTML of the result.
        return shadowOf((WebView) card.findViewById(R.id.webView)).getLastLoadData().data;
    }

    @Test
    public void theMassCalculatorGivesMolarMassesAndAtoms() {
        MainActivity activity = Screens.open(3);
        assertEquals(List.of("Molar mass", "Solutions", "pH", "Converter"), TabScreensTest.tabTitles(activity));
        assertFalse(TabScreensTest.find(((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).view, TextView.class).isAllCaps());
        View page = TabScreensTest.page(activity, 0);

        String sulfuricAcid = massOf(page, "H2SO4");
        // substring(4) skips the four characters "M = ", and the number ends where " g/mol"
        // starts; a tolerance of 0.01 absorbs float rounding.
        assertEquals(98.07, Float.parseFloat(sulfuricAcid.substring(4, sulfuricAcid.indexOf(" g/mol"))), 0.01);
        // Elements are listed by atomic number (H 1, O 8, S 16), not in the order they appear in
        // the formula.
        assertTrue(sulfuricAcid, sulfuricAcid.endsWith("Hydrogen (H): 2\nOxygen (O): 4\nSulfur (S): 1"));
        String copperSulfate = massOf(page, "CuSO4.5H2O");
        // The hydrate adds five waters: H 5×2 = 10 and O 4 + 5 = 9, which gives 159.61 + 5 ×
        // 18.015 ≈ 249.68.
        assertEquals(249.68, Float.parseFloat(copperSulfate.substring(4, copperSulfate.indexOf(" g/mol"))), 0.01);
        assertTrue(copperSulfate, copperSulfate.endsWith("Hydrogen (H): 10\nOxygen (O): 9\nSulfur (S): 1\nCopper (Cu): 1"));
        // Counts of two digits, after a two-letter symbol, and a two-digit leading coefficient.
        assertEquals("M = 180.156 g/mol\nHydrogen (H): 12\nCarbon (C): 6\nOxygen (O): 6", massOf(page, "C6H12O6"));
        // The bracket multiplies its contents: S 1×3 = 3 and O 4×3 = 12.
        assertTrue(massOf(page, "Fe2(SO4)3").endsWith("Oxygen (O): 12\nSulfur (S): 3\nIron (Fe): 2"));
        // Oxygen adds up across the dot: 3 from the carbonate plus 10 from the waters gives 13.
        assertTrue(massOf(page, "Na2CO3.10H2O").endsWith("Hydrogen (H): 20\nCarbon (C): 1\nOxygen (O): 13\nSodium (Na): 2"));
        // Two parts after dots: CuSO4 + 5 H2O + 2 NH3.
        assertTrue(massOf(page, "CuSO4.5H2O.2NH3").startsWith("M = 283.7"));
        // Groups stand for their formulas: MeOH is CH3OH.
        assertTrue(massOf(page, "MeOH").startsWith("M = 32.04"));

        // A lowercase first letter is not accepted as an element symbol.
        assertEquals(activity.getString(R.string.formula_error), massOf(page, "h2o"));
        assertEquals(activity.getString(R.string.formula_error), massOf(page, ""));
        // An unknown symbol gives no number.
        assertEquals(activity.getString(R.string.formula_error), massOf(page, "Xy2"));
        // A trailing coefficient that multiplies nothing is refused, not shown as 0 g/mol.
        assertEquals(activity.getString(R.string.formula_error), massOf(page, "H2O.5"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSolutionToolDilutesAndAsksForEmptyFields() {
        MainActivity activity = Screens.open(3);
        View page = TabScreensTest.page(activity, 1);
        View card = page.findViewById(R.id.card_dilution);
        View form = card.findViewById(R.id.container_1);
        // The dilution form stays collapsed until its card title is clicked.
        assertFalse(form.isShown());
        card.findViewById(R.id.card_main_inner_simple_title).performClick();
        assertTrue(form.isShown());

        form.findViewById(R.id.buttonDilution).performClick();
        assertEquals(activity.getString(R.string.diluton_error), ShadowToast.getTextOfLatestToast());

        type(form, R.id.editText1, "1");
        type(form, R.id.editText2, "0.1");
        type(form, R.id.editText3, "100");
        ((Spinner) form.findViewById(R.id.finalvolume_spinner)).setSelection(1);
        Screens.idle();
        form.findViewById(R.id.buttonDilution).performClick();
        // C1V1 = C2V2 gives 0.1 × 100 / 1 = 10.00 mL; newlines are flattened so the sentence
        // compares as one line.
        assertEquals("Take 10.00 mL of the stock solution and make up to 100 mL", result(form).replace('\n', ' '));
        // Beside its label and unit spinner, a field shows "100" whole.
        EditText stock = form.findViewById(R.id.editText1);
        // The space left for text is the width minus the total padding, which includes any
        // compound drawables; it must fit the measured width of "100".
        assertTrue(stock.getWidth() - stock.getTotalPaddingLeft() - stock.getTotalPaddingRight() >= stock.getPaint().measureText("100"));
        // A lone decimal point is no number.
        type(form, R.id.editText1, ".");
        // Without the reset, the identical toast from the earlier empty-field click would satisfy
        // the next assertion.
        ShadowToast.reset();
        form.findViewById(R.id.buttonDilution).performClick();
        assertEquals(activity.getString(R.string.diluton_error), ShadowToast.getTextOfLatestToast());

        // 37 % HCl (1.19 g/mL, 36.46 g/mol) is 12.08 mol/L: 2 mol/L in 250 mL takes 41.40 mL.
        View percentage = page.findViewById(R.id.container_2);
        type(percentage, R.id.editText1, "1.19");
        type(percentage, R.id.editText2, "37");
        type(percentage, R.id.editText3, "36.46");
        type(percentage, R.id.editText4, "2");
        type(percentage, R.id.editText5, "250");
        ((Spinner) percentage.findViewById(R.id.finalvolume_spinner)).setSelection(1);
        Screens.idle();
        percentage.findViewById(R.id.buttonDilution).performClick();
        assertTrue(result(percentage), result(percentage).replace('\n', ' ').startsWith("Take 41.40"));
        // A 1 mol/L stock cannot give 2 mol/L.
        type(percentage, R.id.editText2, "3.646");
        // This message differs from the last toast, so no reset is needed here.
        percentage.findViewById(R.id.buttonDilution).performClick();
        assertEquals(activity.getString(R.string.diluton_final_conc_error), ShadowToast.getTextOfLatestToast());
        type(percentage, R.id.editText2, ".");
        percentage.findViewById(R.id.buttonDilution).performClick();
        // A percentage of "." gets the generic input error, not the final-concentration error.
        assertEquals(activity.getString(R.string.diluton_error), ShadowToast.getTextOfLatestToast());

        // The card titled molar mass computes M = m / n.
        View molarMass = page.findViewById(R.id.container_4);
        type(molarMass, R.id.editText1, "9.8");
        type(molarMass, R.id.editText2, "0.1");
        molarMass.findViewById(R.id.buttonCalculate).performClick();
        // 9.8 / 0.1 = 98, shown with three decimals.
        assertEquals("M = 98.000 g/mol", result(molarMass));
    }

    @Test
    public void eachPhCardComputesFromTypedInput() {
        MainActivity activity = Screens.open(3);
        View page = TabScreensTest.page(activity, 2);
        View strongAcid = page.findViewById(R.id.ph_container_0);
        View weakAcid = page.findViewById(R.id.ph_container_1);
        View strongBase = page.findViewById(R.id.ph_container_2);
        View weakBase = page.findViewById(R.id.ph_container_3);

        check(strongAcid, R.id.radiobutton_concentration);
        calculate(strongAcid);
        // An empty concentration reuses the dilution screen's error message.
        assertEquals(activity.getString(R.string.diluton_error), ShadowToast.getTextOfLatestToast());
        type(strongAcid, R.id.editTextConc, "0.01");
        // −log(0.01) = 2.
        assertEquals("<p>pH = <b>2.000</b></p>", calculate(strongAcid));
        // 10 nmol/L is 1e-8 mol/L.
        ((Spinner) strongAcid.findViewById(R.id.conc_spinner)).setSelection(3);
        Screens.idle();
        type(strongAcid, R.id.editTextConc, "10");
        assertEquals("<p>pH = <b>8.000</b></p>", calculate(strongAcid));

        check(weakAcid, R.id.checkBox_pka);
        check(weakAcid, R.id.checkBox_concentration);
        type(weakAcid, R.id.editTextPka, "4.76");
        type(weakAcid, R.id.editTextConc, "0.1");
        // The weak-acid formula ½(pKa − log C) gives ½(4.76 + 1) = 2.88.
        assertEquals("<p>pH = <b>2.880</b></p>", calculate(weakAcid));
        // With the three values checked, only the three-value result shows.
        check(weakAcid, R.id.checkBox_ph);
        type(weakAcid, R.id.editTextPh, "2.88");
        assertEquals("<p>pH = <b>2.880</b></p><p>C = <b>0.100 mol/L</b></p><p>pKa = <b>4.760</b></p>", calculate(weakAcid));

        check(strongBase, R.id.radiobutton_ph);
        type(strongBase, R.id.editTextPh, "12");
        // 10^(12 − 14) = 0.01 mol/L is below 0.1, so it takes the scientific form;
        // AppUtil.mathFormater turns 0.01 into exactly this superscript markup.
        assertEquals("<p>C = <b>0.010 mol/L</b></p>".replace("0.010", "1 x 10<small><sup>-2</sup></small>"), calculate(strongBase));

        assertEquals("pH = 7 + ½(pKa + log C)", ((TextView) weakBase.findViewById(R.id.equation)).getText().toString());
        check(weakBase, R.id.checkBox_pka);
        check(weakBase, R.id.checkBox_concentration);
        type(weakBase, R.id.editTextPka, "9.25");
        type(weakBase, R.id.editTextConc, "0.1");
        // 7 + ½(9.25 + log 0.1) = 7 + ½ × 8.25 = 11.125.
        assertEquals("<p>pH = <b>11.125</b></p>", calculate(weakBase));
        // A concentration of zero has no logarithm, so a toast is expected instead of a result.
        type(weakBase, R.id.editTextConc, "0");
        calculate(weakBase);
        assertEquals(activity.getString(R.string.ph_error_concentration), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theConverterGivesAValueInEachUnit() {
        MainActivity activity = Screens.open(3);
        View page = TabScreensTest.page(activity, 3);
        type(page, R.id.editText1, "1");
        ((Spinner) page.findViewById(R.id.unit1)).setSelection(1);
        Screens.idle();
        page.findViewById(R.id.buttonCalculate).performClick();
        // 0.001 mol/L falls below 0.1 and is shown in scientific form, and toString() strips its
        // superscript tags to "10-3"; the other three values stay in fixed notation with three
        // decimals.
        assertTrue(result(page), result(page).startsWith("1 x 10-3 mol/L\n1.000 mmol/L\n1000.000 µmol/L\n1000000.000 nmol/L\n"));

        // 0.18 mol/L is 1.8 x 10⁸ nmol/L: only the exponent is raised, not the mantissa's 8.
        ((Spinner) page.findViewById(R.id.unit1)).setSelection(0);
        Screens.idle();
        type(page, R.id.editText1, "0.18");
        page.findViewById(R.id.buttonCalculate).performClick();
        Spanned text = (Spanned) ((TextView) page.findViewById(R.id.result)).getText();
        // 0.18, 180 and 180000 stay in fixed notation; only 1.8 × 10⁸ nmol/L reaches 10 000 000,
        // so exactly one superscript span exists.
        assertEquals(1, text.getSpans(0, text.length(), SuperscriptSpan.class).length);
    }
}
