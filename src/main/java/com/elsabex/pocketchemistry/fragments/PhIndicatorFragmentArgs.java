/*
 * Wraps the single boolean argument isAlphabetic for a navigation destination and moves it between
 * an untyped map and a Bundle under the key "isAlphabetic". fromBundle reads an incoming Bundle
 * into a new instance, and toBundle writes the map back out. Builder starts from either a boolean
 * or an existing instance, then copies its map into a new instance through the private map
 * constructor. Every construction path stores the key, so the getters can unbox it without a null
 * check.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PhIndicatorFragmentArgs implements NavArgs{
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    private PhIndicatorFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PhIndicatorFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries into this instance's own map, so later setIsAlphabetic
        // calls on the builder do not change an instance already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PhIndicatorFragmentArgs fromBundle(Bundle bundle) {
        PhIndicatorFragmentArgs __result = new PhIndicatorFragmentArgs();
        // Sets the class loader used to unmarshal the bundle's values before any value is read.
        bundle.setClassLoader(PhIndicatorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isAlphabetic")) {
            boolean isAlphabetic;
            isAlphabetic = bundle.getBoolean("isAlphabetic");
            __result.arguments.put("isAlphabetic", isAlphabetic);
        } else {
            // No default exists, so a Bundle without the key fails here instead of yielding an
            // instance whose getter would unbox null.
            throw new IllegalArgumentException("Required argument \"isAlphabetic\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlphabetic() {
        return (boolean) arguments.get("isAlphabetic");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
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
        PhIndicatorFragmentArgs that = (PhIndicatorFragmentArgs) object;
        if (arguments.containsKey("isAlphabetic") != that.arguments.containsKey("isAlphabetic")) {
            return false;
        }
        // Both maps are known to hold the key at this point, so only the two boolean values decide
        // equality.
        return getIsAlphabetic() == that.getIsAlphabetic();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 32 for true and 31 for false, consistent with equals, which also depends only on
        // this value.
        result = 31 * result + (getIsAlphabetic() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhIndicatorFragmentArgs{"
                + "isAlphabetic=" + getIsAlphabetic()
                + "}";
    }

    public static class Builder {
        @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(PhIndicatorFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(boolean isAlphabetic) {
            this.arguments.put("isAlphabetic", isAlphabetic);
        }

        @NonNull
        public PhIndicatorFragmentArgs build() {
            PhIndicatorFragmentArgs result = new PhIndicatorFragmentArgs(arguments);
            return result;
        }

        @NonNull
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
