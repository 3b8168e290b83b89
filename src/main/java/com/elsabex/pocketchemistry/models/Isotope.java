/*
 * Public string fields describing a single isotope row.
 */
package com.elsabex.pocketchemistry.models;

public class Isotope {
    public String symbol, proton, mass, abundance, halfLife, decay, spin, name;
}
