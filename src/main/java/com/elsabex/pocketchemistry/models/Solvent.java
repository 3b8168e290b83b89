/*
 * Public string fields holding the properties of one solvent.
 */
package com.elsabex.pocketchemistry.models;

public class Solvent {
    public String name, polarity, boilingPoint, density, viscosity, refraction, elution, solubility, uvCutoff;
}
