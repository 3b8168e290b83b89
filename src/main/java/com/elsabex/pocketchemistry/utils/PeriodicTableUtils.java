package com.elsabex.pocketchemistry.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.elsabex.pocketchemistry.R;

/**
 * Helpers of the periodic table screens.
 */
public class PeriodicTableUtils {

    private PeriodicTableUtils() {}

    /**
     * @param activity the activity whose resources hold the colours
     * @param subcategory one of the Constants.CHEMICAL_ELEMENT_* names
     * @return the colour of that subcategory, or the unknown colour for any other name
     */
    public static int getElementColor(Activity activity, String subcategory) {
        int color;
        switch (subcategory) {
            case Constants.CHEMICAL_ELEMENT_ALKALI_METAL:
                color = R.color.alkali_metal;
                break;
            case Constants.CHEMICAL_ELEMENT_ALKALINE_EARTH_METAL:
                color = R.color.alkaline_earth_metal;
                break;
            case Constants.CHEMICAL_ELEMENT_TRANSITION_METAL:
                color = R.color.transition_metal;
                break;
            case Constants.CHEMICAL_ELEMENT_POST_TRANSITION:
                color = R.color.post_transition_metal;
                break;
            case Constants.CHEMICAL_ELEMENT_METALLOID:
                color = R.color.metalloid;
                break;
            case Constants.CHEMICAL_ELEMENT_NON_METAL:
                color = R.color.non_metal;
                break;
            case Constants.CHEMICAL_ELEMENT_HALOGEN:
                color = R.color.halogen;
                break;
            case Constants.CHEMICAL_ELEMENT_NOBLE_GAS:
                color = R.color.noble_gas;
                break;
            case Constants.CHEMICAL_ELEMENT_LANTHANIDE:
                color = R.color.lanthanide;
                break;
            case Constants.CHEMICAL_ELEMENT_ACTINIDE:
                color = R.color.actinide;
                break;
            default:
                color = R.color.unknown;
        }
        return ContextCompat.getColor(activity, color);
    }
}
