/*
 * Builds the navigation action from the periodic table to an element's detail screen. The action
 * keeps the element and its colour in a map and, when navigation asks, writes them into a Bundle.
 * It pairs that Bundle with the action id the navigation graph defines.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.ChemicalElement;

import java.util.HashMap;

/**
 * Builds the navigation actions that leave the periodic table.
 */
public class PeriodicTableFragmentDirections {
  /**
   * Only the static factory below creates actions.
   */
  private PeriodicTableFragmentDirections() {
  }

  public static ActionPeriodicTableFragmentToChemicalElementFragment actionPeriodicTableFragmentToChemicalElementFragment(
      ChemicalElement element, int elementColor) {
    return new ActionPeriodicTableFragmentToChemicalElementFragment(element, elementColor);
  }

  /**
   * Carries the element under "element" and its colour under "elementColor", the keys the detail
   * screen reads.
   */
  public static class ActionPeriodicTableFragmentToChemicalElementFragment implements NavDirections {
    /**
     * Raw map; getArguments reads values back by cast, so the keys written in the constructor must
     * match those it reads.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPeriodicTableFragmentToChemicalElementFragment(ChemicalElement element, int elementColor) {
      this.arguments.put("element", element);
      this.arguments.put("elementColor", elementColor);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Stored as Serializable, which ChemicalElement implements.
      __result.putSerializable("element", (ChemicalElement) arguments.get("element"));
      // Unboxing is safe here because the constructor always stores the colour.
      __result.putInt("elementColor", (Integer) arguments.get("elementColor"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_periodicTableFragment_to_chemicalElementFragment;
    }
  }
}
