package com.elsabex.pocketchemistry.fragments;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.utils.AppUtil;

/**
 * The molar mass of a compound from a mass and its amount of substance: M = m / n.
 */
public class MolarityFragment extends CalculatorFragment {

    @Override
    protected int[] labels() {
        return new int[]{R.string.mass, R.string.amount};
    }

    @Override
    protected int[] units() {
        return new int[]{0, 0};
    }

    @Override
    protected String result(double[] values) {
        return getString(R.string.molar_mass_result, AppUtil.mathFormater(values[0] / values[1]));
    }
}
