/*
 * Holds the single boolean navigation argument isAlphabetic in a map and converts it to and from a
 * Bundle. fromBundle is the way to build it from a Bundle and rejects a Bundle without the key.
 * The Builder either sets the value directly or copies it from existing args. Every instance made
 * through these paths holds the key, which getIsAlphabetic, equals, hashCode and toString rely on
 * when they unbox the value.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IrFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private IrFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private IrFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static IrFragmentArgs fromBundle(Bundle bundle) {
        IrFragmentArgs __result = new IrFragmentArgs();
        bundle.setClassLoader(IrFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isAlphabetic")) {
            boolean isAlphabetic;
            isAlphabetic = bundle.getBoolean("isAlphabetic");
            __result.arguments.put("isAlphabetic", isAlphabetic);
        } else {
            // A missing key fails here, when the args are read, rather than later when the value
            // is unboxed.
            throw new IllegalArgumentException("Required argument \"isAlphabetic\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlphabetic() {
        // Unboxes the stored Boolean, so the key must be present.
        return (boolean) arguments.get("isAlphabetic");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Because of the key check, toBundle would return an empty Bundle instead of failing if
        // the key were absent.
        if (arguments.containsKey("isAlphabetic")) {
            boolean isAlphabetic = (boolean) arguments.get("isAlphabetic");
            __result.putBoolean("isAlphabetic", isAlphabetic);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        IrFragmentArgs that = (IrFragmentArgs) object;
        // Key presence is compared before the value is unboxed.
        if (arguments.containsKey("isAlphabetic") != that.arguments.containsKey("isAlphabetic")) {
            return false;
        }
        if (getIsAlphabetic() != that.getIsAlphabetic()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 32 for true and 31 for false, consistent with equals, which compares only this
        // value.
        result = 31 * result + (getIsAlphabetic() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IrFragmentArgs{"
            + "isAlphabetic=" + getIsAlphabetic()
        + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(IrFragmentArgs original) {
            // Copies the map, so later setters on the Builder leave the original args unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(boolean isAlphabetic) {
            this.arguments.put("isAlphabetic", isAlphabetic);
        }

        @SuppressWarnings("unchecked")
        public IrFragmentArgs build() {
            // The constructor copies the map again, so a built instance does not change if the
            // Builder is reused afterwards.
            IrFragmentArgs result = new IrFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setIsAlphabetic(boolean isAlphabetic) {
            this.arguments.put("isAlphabetic", isAlphabetic);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsAlphabetic() {
            return (boolean) arguments.get("isAlphabetic");
        }
    }
}
