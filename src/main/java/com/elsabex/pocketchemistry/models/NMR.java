package com.elsabex.pocketchemistry.models;

public class NMR {
    /**
     * Each list of the NMR data fills its own fields, as JsonNmrParser reads them; the others stay
     * null. Image fields hold drawable names.
     */
    public String value, imageLocation, structure, multiplet, multipletName, type, constant, typical,
            solventName, solventHValue, solventCValue;
}
