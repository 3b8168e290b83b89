package com.elsabex.pocketchemistry.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.elsabex.pocketchemistry.R;

/**
 * Helpers of the periodic table screens.
 */
public class PeriodicTableUtils {
    private static final String[] SUBCATEGORIES = {Constants.CHEMICAL_ELEMENT_ALKALI_METAL,
            Constants.CHEMICAL_ELEMENT_ALKALINE_EARTH_METAL, Constants.CHEMICAL_ELEMENT_TRANSITION_METAL,
            Constants.CHEMICAL_ELEMENT_POST_TRANSITION, Constants.CHEMICAL_ELEMENT_METALLOID,
            Constants.CHEMICAL_ELEMENT_NON_METAL, Constants.CHEMICAL_ELEMENT_HALOGEN,
            Constants.CHEMICAL_ELEMENT_NOBLE_GAS, Constants.CHEMICAL_ELEMENT_LANTHANIDE,
            Constants.CHEMICAL_ELEMENT_ACTINIDE};
    /**
     * The colour of each subcategory, in the order of SUBCATEGORIES.
     */
    private static final int[] COLORS = {R.color.alkali_metal, R.color.alkaline_earth_metal, R.color.transition_metal,
            R.color.post_transition_metal, R.color.metalloid, R.color.non_metal, R.color.halogen, R.color.noble_gas,
            R.color.lanthanide, R.color.actinide};

    private PeriodicTableUtils() {}

    /**
     * @param activity the activity whose resources hold the colours
     * @param subcategory one of the Constants.CHEMICAL_ELEMENT_* names
     * @return the colour of that subcategory, or the unknown colour for any other name
     */
    public static int getElementColor(Activity activity, String subcategory) {
        for (int i = 0; i < SUBCATEGORIES.length; i++) {
            if (SUBCATEGORIES[i].equals(subcategory))
                return ContextCompat.getColor(activity, COLORS[i]);
        }
        return ContextCompat.getColor(activity, R.color.unknown);
    }
}
