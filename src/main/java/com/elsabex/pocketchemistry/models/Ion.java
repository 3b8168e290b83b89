/*
 * Ion with a name, formula and array of counterion strings.
 */
package com.elsabex.pocketchemistry.models;

public class Ion {
    public String name, formula;
    public String[] counterions;
}
