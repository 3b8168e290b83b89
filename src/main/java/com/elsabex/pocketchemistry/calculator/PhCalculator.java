package com.elsabex.pocketchemistry.calculator;

import android.app.Activity;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.fragments.PhCalculationFragment;
import com.elsabex.pocketchemistry.utils.AppUtil;

/**
 * The pH calculations of the pH cards. Strong acid: pH = -log C; strong base: pH = 14 + log C.
 * Weak acid: pH = ½(pKa - log C); weak base (pKa of its conjugate acid): pOH = ½(pKb - log C) with
 * pKb = 14 - pKa. Results and input errors go back to the fragment. The weak calculations take
 * the number of checked inputs: with two, the one value that is missing is computed; with three,
 * each value is computed from the two others.
 */
public class PhCalculator {
    private final Activity activity;
    private final PhCalculationFragment fragment;

    public PhCalculator(Activity activity, PhCalculationFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void calculatePhStrongAcid(String concentration, float unitRatio) {
        Double c = concentration(concentration, unitRatio);
        if (c != null)
            fragment.showResult(line(R.string.ph_result, -Math.log10(c)));
    }

    public void calculateConcentrationStrongAcid(String ph) {
        Double p = number(ph);
        if (p != null)
            fragment.showResult(line(R.string.concentration_result, Math.pow(10, -p)));
    }

    public void calculatePhStrongBase(String concentration, float unitRatio) {
        Double c = concentration(concentration, unitRatio);
        if (c != null)
            fragment.showResult(line(R.string.ph_result, 14 + Math.log10(c)));
    }

    public void calculateConcentrationStrongBase(String ph) {
        Double p = number(ph);
        if (p != null)
            fragment.showResult(line(R.string.concentration_result, Math.pow(10, p - 14)));
    }

    public void calculatePhWeakAcid(String pka, String concentration, float unitRatio, int counter) {
        ph(false, pka, concentration, unitRatio, counter);
    }

    public void calculateConcentrationWeakAcid(String pka, String ph, int counter) {
        concentration(false, pka, ph, counter);
    }

    public void calculatePkaWeakAcid(String ph, String concentration, float unitRatio, int counter) {
        pka(false, ph, concentration, unitRatio, counter);
    }

    public void calculateDataWeakAcid(String pka, String ph, String concentration, float unitRatio, int counter) {
        data(false, pka, ph, concentration, unitRatio, counter);
    }

    public void calculatePhWeakBase(String pka, String concentration, float unitRatio, int counter) {
        ph(true, pka, concentration, unitRatio, counter);
    }

    public void calculateConcentrationWeakBase(String pka, String ph, int counter) {
        concentration(true, pka, ph, counter);
    }

    public void calculatePkaWeakBase(String ph, String concentration, float unitRatio, int counter) {
        pka(true, ph, concentration, unitRatio, counter);
    }

    public void calculateDataWeakBase(String pka, String ph, String concentration, float unitRatio, int counter) {
        data(true, pka, ph, concentration, unitRatio, counter);
    }

    static double phOf(boolean base, double pka, double c) {
        return base ? 14 - (14 - pka - Math.log10(c)) / 2 : (pka - Math.log10(c)) / 2;
    }

    static double concentrationOf(boolean base, double pka, double ph) {
        return base ? Math.pow(10, 2 * ph - 14 - pka) : Math.pow(10, pka - 2 * ph);
    }

    static double pkaOf(boolean base, double ph, double c) {
        return base ? 2 * ph - 14 - Math.log10(c) : 2 * ph + Math.log10(c);
    }

    private void ph(boolean base, String pka, String concentration, float unitRatio, int counter) {
        if (counter != 2)
            return;
        Double k = number(pka), c = k == null ? null : concentration(concentration, unitRatio);
        if (c != null)
            fragment.showResult(line(R.string.ph_result, phOf(base, k, c)));
    }

    private void concentration(boolean base, String pka, String ph, int counter) {
        if (counter != 2)
            return;
        Double k = number(pka), p = k == null ? null : number(ph);
        if (p != null)
            fragment.showResult(line(R.string.concentration_result, concentrationOf(base, k, p)));
    }

    private void pka(boolean base, String ph, String concentration, float unitRatio, int counter) {
        if (counter != 2)
            return;
        Double p = number(ph), c = p == null ? null : concentration(concentration, unitRatio);
        if (c != null)
            fragment.showResult(line(R.string.pka_result, pkaOf(base, p, c)));
    }

    private void data(boolean base, String pka, String ph, String concentration, float unitRatio, int counter) {
        if (counter != 3)
            return;
        Double k = number(pka), p = k == null ? null : number(ph), c = p == null ? null : concentration(concentration, unitRatio);
        if (c != null)
            fragment.showResult(line(R.string.ph_result, phOf(base, k, c))
                    + line(R.string.concentration_result, concentrationOf(base, k, p))
                    + line(R.string.pka_result, pkaOf(base, p, c)));
    }

    /**
     * @return the value of the text (a decimal comma is taken too), or null after a toast when it
     * is empty or no number
     */
    private Double number(String text) {
        try {
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            fragment.showToast(activity.getString(text.trim().isEmpty() ? R.string.diluton_error : R.string.ph_error_number));
            return null;
        }
    }

    /**
     * @return the concentration in mol/L, or null after a toast when it is no positive number
     */
    private Double concentration(String text, float unitRatio) {
        Double c = number(text);
        if (c != null && c <= 0) {
            fragment.showToast(activity.getString(R.string.ph_error_concentration));
            return null;
        }
        return c == null ? null : c * unitRatio;
    }

    private String line(int format, double value) {
        return "<p>" + activity.getString(format, AppUtil.mathFormater(value)) + "</p>";
    }
}
