/*
 * Builds the request that sends the IR screen back to itself with an isAlphabetic flag. The static
 * factory creates an ActionIrFragmentSelf. The navigation library then reads its action id and a
 * Bundle copied from its argument map. Equality and hashing combine the flag with the action id.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.elsabex.pocketchemistry.R;

import java.util.HashMap;

public class IrFragmentDirections {
  private IrFragmentDirections() {
  }

  public static ActionIrFragmentSelf actionIrFragmentSelf(boolean isAlphabetic) {
    return new ActionIrFragmentSelf(isAlphabetic);
  }

  public static class ActionIrFragmentSelf implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The constructor always stores isAlphabetic, so
     * the key checks below hold for every instance made here.
     */
    private final HashMap arguments = new HashMap();

    private ActionIrFragmentSelf(boolean isAlphabetic) {
            this.arguments.put("isAlphabetic", isAlphabetic);
    }

    public ActionIrFragmentSelf setIsAlphabetic(boolean isAlphabetic) {
            this.arguments.put("isAlphabetic", isAlphabetic);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isAlphabetic")) {
        // Unboxes the stored Boolean so the Bundle gets a primitive under the same key the screen
        // reads.
        boolean isAlphabetic = (Boolean) arguments.get("isAlphabetic");
        __result.putBoolean("isAlphabetic", isAlphabetic);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_irFragment_self;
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
        ActionIrFragmentSelf that = (ActionIrFragmentSelf) object;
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
      // For false this gives 31 * 31 + actionId = 961 + actionId; for true it gives 31 * 32 +
      // actionId = 992 + actionId.
      result = 31 * result + (getIsAlphabetic() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIrFragmentSelf(actionId=" + getActionId() + "){"
          + "isAlphabetic=" + getIsAlphabetic()
          + "}";
    }
  }
}
