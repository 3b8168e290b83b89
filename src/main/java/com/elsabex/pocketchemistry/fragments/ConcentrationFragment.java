package com.elsabex.pocketchemistry.fragments;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.utils.AppUtil;

/**
 * The concentration of a solution from the mass of solute, its molar mass and the volume: C = m / (M × V).
 */
public class ConcentrationFragment extends CalculatorFragment {

    @Override
    protected int[] labels() {
        return new int[]{R.string.mass, R.string.molar_mass_unit, R.string.volume};
    }

    @Override
    protected int[] units() {
        return new int[]{0, 0, R.array.volume_array};
    }

    @Override
    protected String result(double[] values) {
        return getString(R.string.concentration_result, AppUtil.mathFormater(values[0] / (values[1] * values[2])));
    }
}
