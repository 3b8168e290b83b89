package com.elsabex.pocketchemistry.models;

import java.io.Serializable;

/**
 * A chemical element of the periodic table data. Passed to the detail screen, hence Serializable.
 */
public class ChemicalElement implements Serializable {
    /**
     * All values are kept as text; the atomic weight of an element with no stable isotope is the
     * mass number of its longest-lived isotope in brackets, e.g. "[98]".
     */
    public String atomicNumber, name, symbol, atomicWeight;

    public String getSymbol() {
        return symbol;
    }

    public String getAtomicWeight() {
        return atomicWeight;
    }

    /**
     * The text of a search suggestion.
     */
    @Override
    public String toString() {
        return name + " (" + symbol + ")";
    }
}
