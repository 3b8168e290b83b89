/*
 * Builds the navigation action whose id is R.id.action_phIndicatorFragment_self, carrying one
 * boolean, isAlphabetic. The static factory creates the action, and setIsAlphabetic can change the
 * value before navigating. getArguments packs the value into a Bundle under the key
 * "isAlphabetic", the same key PhIndicatorFragmentArgs.fromBundle requires.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elsabex.pocketchemistry.R;

import java.util.HashMap;

public class PhIndicatorFragmentDirections {
    private PhIndicatorFragmentDirections() {
    }

    @NonNull
    public static ActionPhIndicatorFragmentSelf actionPhIndicatorFragmentSelf(
            boolean isAlphabetic) {
        return new ActionPhIndicatorFragmentSelf(isAlphabetic);
    }

    public static class ActionPhIndicatorFragmentSelf implements NavDirections {
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionPhIndicatorFragmentSelf(boolean isAlphabetic) {
            this.arguments.put("isAlphabetic", isAlphabetic);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionPhIndicatorFragmentSelf setIsAlphabetic(boolean isAlphabetic) {
            this.arguments.put("isAlphabetic", isAlphabetic);
            // Returns this action so the setter can be chained before the action is handed to
            // navigation.
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changing the value afterwards does not
            // alter a Bundle already returned.
            Bundle __result = new Bundle();
            if (arguments.containsKey("isAlphabetic")) {
                boolean isAlphabetic = (boolean) arguments.get("isAlphabetic");
                __result.putBoolean("isAlphabetic", isAlphabetic);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsAlphabetic() {
            return (boolean) arguments.get("isAlphabetic");
        }

        @Override
        public int getActionId() {
            return R.id.action_phIndicatorFragment_self;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPhIndicatorFragmentSelf that = (ActionPhIndicatorFragmentSelf) object;
            if (arguments.containsKey("isAlphabetic") != that.arguments.containsKey("isAlphabetic")) {
                return false;
            }
            if (getIsAlphabetic() != that.getIsAlphabetic()) {
                return false;
            }
            // Two actions with equal values still differ if their ids differ, though for this
            // class the id is fixed.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsAlphabetic() ? 1 : 0);
            // For true, the first step gives 31*1+1 = 32, and this step gives 32*31 plus the
            // action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPhIndicatorFragmentSelf(actionId=" + getActionId() + "){"
                    + "isAlphabetic=" + getIsAlphabetic()
                    + "}";
        }
    }
}
