/*
 * Supplies the navigation requests the main menu uses on phones. Destinations without arguments
 * get an ActionOnlyNavDirections that holds just an action id. The tab layout, pH indicator and IR
 * destinations get their own NavDirections classes. Each of those stores its single argument in a
 * map from its private constructor, offers a chainable setter, copies the argument into a new
 * Bundle when the navigation library asks for arguments, and bases equality, hashing and toString
 * on that argument plus its action id. The class itself cannot be instantiated and exposes only
 * static factories.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elsabex.pocketchemistry.R;

import java.util.HashMap;

public class MainFragmentDirections {
  private MainFragmentDirections() {
  }

  /**
   * Wraps only an action id, so the destination receives no arguments from this request.
   */
  public static NavDirections actionNavHomeToConstantFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_constantFragment);
  }

  public static NavDirections actionNavHomeToPeriodicTableFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_periodicTableFragment);
  }

  public static NavDirections actionNavHomeToSolubilityFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_solubilityFragment);
  }

  public static NavDirections actionNavHomeToElectrodePotentialFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_electrodePotentialFragment);
  }

  public static NavDirections actionNavHomeToEquationFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_equationFragment);
  }

  /**
   * Returns the concrete class so that callers can chain setIsAlphabetic before navigating.
   */
  public static ActionNavHomeToIrFragment actionNavHomeToIrFragment(boolean isAlphabetic) {
    return new ActionNavHomeToIrFragment(isAlphabetic);
  }

  public static NavDirections actionNavHomeToSolventFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_solventFragment);
  }

  public static NavDirections actionNavHomeToSecurityFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_securityFragment);
  }

  public static NavDirections actionNavHomeToPkaFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_pkaFragment);
  }

  public static ActionNavHomeToPhIndicatorFragment actionNavHomeToPhIndicatorFragment(
      boolean isAlphabetic) {
    return new ActionNavHomeToPhIndicatorFragment(isAlphabetic);
  }

  /**
   * position is the main menu row index, carried to the tab layout screen as an int argument.
   */
  public static ActionNavHomeToTabLayoutFragment actionNavHomeToTabLayoutFragment(int position) {
    return new ActionNavHomeToTabLayoutFragment(position);
  }

  public static NavDirections actionNavHomeToIsotopeFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_isotopeFragment);
  }

  public static class ActionNavHomeToTabLayoutFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The constructor always stores position, so the
     * key checks below hold for every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavHomeToTabLayoutFragment(int position) {
            this.arguments.put("position", position);
    }

    /**
     * Overwrites the stored position and returns this so calls can be chained.
     */
    public ActionNavHomeToTabLayoutFragment setPosition(int position) {
            this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("position")) {
        // Unboxes the stored Integer and copies it into a fresh Bundle under the same key, one
        // Bundle per call.
        int position = (Integer) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_home_to_tabLayoutFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionNavHomeToTabLayoutFragment that = (ActionNavHomeToTabLayoutFragment) object;
        // Two instances match only when both hold or both lack the argument, its values agree and
        // the action ids agree.
        if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
          return false;
        }
        if (getPosition() != that.getPosition()) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For position 3 this gives 31 * (31 + 3) + actionId = 1054 + actionId.
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavHomeToTabLayoutFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + "}";
    }
  }

  /**
   * Same pattern as the tab layout action, but with a boolean isAlphabetic argument and the pH
   * indicator action id.
   */
  public static class ActionNavHomeToPhIndicatorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavHomeToPhIndicatorFragment(boolean isAlphabetic) {
            this.arguments.put("isAlphabetic", isAlphabetic);
    }

    public ActionNavHomeToPhIndicatorFragment setIsAlphabetic(boolean isAlphabetic) {
            this.arguments.put("isAlphabetic", isAlphabetic);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isAlphabetic")) {
        // Unboxes the stored Boolean into the Bundle key the pH indicator screen reads.
        boolean isAlphabetic = (Boolean) arguments.get("isAlphabetic");
        __result.putBoolean("isAlphabetic", isAlphabetic);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_home_to_phIndicatorFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlphabetic() {
      return (boolean) arguments.get("isAlphabetic");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionNavHomeToPhIndicatorFragment that = (ActionNavHomeToPhIndicatorFragment) object;
        if (arguments.containsKey("isAlphabetic") != that.arguments.containsKey("isAlphabetic")) {
          return false;
        }
        if (getIsAlphabetic() != that.getIsAlphabetic()) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // false adds 0 and true adds 1 before the second multiply, so for the same action id the two
      // flags give hashes 31 apart (961 + actionId versus 992 + actionId).
      result = 31 * result + (getIsAlphabetic() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavHomeToPhIndicatorFragment(actionId=" + getActionId() + "){"
          + "isAlphabetic=" + getIsAlphabetic()
          + "}";
    }
  }

  /**
   * Mirrors the pH indicator action but carries the IR action id; MainFragment creates it with
   * isAlphabetic false on phones.
   */
  public static class ActionNavHomeToIrFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavHomeToIrFragment(boolean isAlphabetic) {
            this.arguments.put("isAlphabetic", isAlphabetic);
    }

    public ActionNavHomeToIrFragment setIsAlphabetic(boolean isAlphabetic) {
            // Replaces the flag in the map and returns this for chaining.
            this.arguments.put("isAlphabetic", isAlphabetic);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isAlphabetic")) {
        boolean isAlphabetic = (Boolean) arguments.get("isAlphabetic");
        __result.putBoolean("isAlphabetic", isAlphabetic);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_home_to_irFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlphabetic() {
      // Casts the boxed value back to boolean. The key is always present because the constructor
      // stores it.
      return (boolean) arguments.get("isAlphabetic");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionNavHomeToIrFragment that = (ActionNavHomeToIrFragment) object;
        if (arguments.containsKey("isAlphabetic") != that.arguments.containsKey("isAlphabetic")) {
          return false;
        }
        if (getIsAlphabetic() != that.getIsAlphabetic()) {
          return false;
        }
        // The action id is a constant of this class, so this check cannot differ between two
        // instances of it.
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsAlphabetic() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the flag, for example
      // ActionNavHomeToIrFragment(actionId=<id>){isAlphabetic=false}.
      return "ActionNavHomeToIrFragment(actionId=" + getActionId() + "){"
          + "isAlphabetic=" + getIsAlphabetic()
          + "}";
    }
  }
}
