/*
 * Reads the required int "position" from a navigation Bundle. fromBundle is the only way to create
 * an instance, and getPosition then unboxes the stored value.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments holding one required int, position, stored boxed in a map.
 */
public class TabLayoutFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private TabLayoutFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static TabLayoutFragmentArgs fromBundle(Bundle bundle) {
        TabLayoutFragmentArgs __result = new TabLayoutFragmentArgs();
        // The class loader is set before anything is read from the bundle.
        bundle.setClassLoader(TabLayoutFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("position")) {
            int position;
            position = bundle.getInt("position");
            __result.arguments.put("position", position);
        } else {
            // A missing key fails here at once rather than later in getPosition.
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
        // Casting the Object to int unboxes the stored Integer, which fromBundle always puts.
        return (int) arguments.get("position");
    }
}
