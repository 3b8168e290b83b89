/*
 * Converts one entered concentration into every unit of concentration_array by dividing it by the
 * factor at the same index of concentration_factors; labels and units make CalculatorFragment ask
 * for a single value with a unit picker.
 */
package com.elsabex.pocketchemistry.fragments;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.utils.AppUtil;

/**
 * Converts a concentration: the value entered with its unit, given in each unit of
 * concentration_array.
 */
public class ConverterFragment extends CalculatorFragment {

    @Override
    protected int[] labels() {
        return new int[]{R.string.concentration};
    }

    @Override
    protected int[] units() {
        return new int[]{R.array.concentration_array};
    }

    @Override
    protected String result(double[] values) {
        String[] units = getResources().getStringArray(R.array.concentration_array);
        String[] factors = getResources().getStringArray(R.array.concentration_factors);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < units.length; i++) {
            // Factors are parsed as doubles, so concentration_factors must hold numbers and be at
            // least as long as concentration_array; with a factor of 2, an entered 10 shows as 5.
            result.append(AppUtil.mathFormater(values[0] / Double.parseDouble(factors[i]))).append(' ').append(units[i]).append("<br>");
        }
        return result.toString();
    }
}
