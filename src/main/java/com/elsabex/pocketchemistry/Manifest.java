/*
 * Exposes one permission-name string constant, nested inside a permission holder class.
 */
package com.elsabex.pocketchemistry;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.elsabex.pocketchemistry_pro.permission.C2D_MESSAGE";
    }
}
