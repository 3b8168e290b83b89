package com.elsabex.pocketchemistry.fragments;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.utils.AppUtil;

/**
 * The mass of solute that a volume of solution of a given concentration needs: m = C × V × M.
 */
public class PreparationFragment extends CalculatorFragment {

    @Override
    protected int[] labels() {
        return new int[]{R.string.concentration, R.string.volume, R.string.molar_mass_unit};
    }

    @Override
    protected int[] units() {
        return new int[]{R.array.concentration_array, R.array.volume_array, 0};
    }

    @Override
    protected String result(double[] values) {
        return getString(R.string.preparation_mass, AppUtil.mathFormater(values[0] * values[1] * values[2]));
    }
}
