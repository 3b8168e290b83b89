package com.elsabex.pocketchemistry.fragments;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.utils.AppUtil;

/**
 * The density of a sample from its mass and volume, in g/mL: ρ = m / V.
 */
public class DensityFragment extends CalculatorFragment {

    @Override
    protected int[] labels() {
        return new int[]{R.string.mass, R.string.volume};
    }

    @Override
    protected int[] units() {
        return new int[]{0, R.array.volume_array};
    }

    @Override
    protected String result(double[] values) {
        return getString(R.string.density_result, AppUtil.mathFormater(values[0] / (values[1] * 1000)));
    }
}
