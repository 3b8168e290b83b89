/*
 * Salt pairing cation and anion strings with a float solubility.
 */
package com.elsabex.pocketchemistry.models;

public class Salt {
    public String cation, anion, cationName, anionName, formula;
    public float solubility;
}
