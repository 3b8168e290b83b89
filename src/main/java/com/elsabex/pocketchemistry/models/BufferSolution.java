/*
 * Buffer row with string fields, plus two comparators for sorting by usage name or by the start of
 * its pH range.
 */
package com.elsabex.pocketchemistry.models;

import java.util.Comparator;

public class BufferSolution {
    public String usageName, pHRange, pka, pkaVariation, name;

    /**
     * Case-insensitive order on usageName; a null usageName on either side throws
     * NullPointerException.
     */
    public static Comparator<BufferSolution> bufferNameComparator = (bufferSolution, other) -> {
        String bufferSolutionName = bufferSolution.usageName;
        String otherName = other.usageName;

        return bufferSolutionName.compareToIgnoreCase(otherName);
    };

    /**
     * Parses the text before the first "-" as a float after turning commas into dots, so "6,2-7,5"
     * sorts as 6.2; a range with no "-" makes substring throw.
     */
    public static Comparator<BufferSolution> bufferPhComparator = (bufferSolution, other) -> {
        String bufferSolutionRange = bufferSolution.pHRange;
        String otherRange = other.pHRange;

        bufferSolutionRange = bufferSolutionRange.substring(0, bufferSolutionRange.indexOf("-")).replace(",",".");
        otherRange = otherRange.substring(0, otherRange.indexOf("-")).replace(",",".");

        return Float.compare(Float.parseFloat(bufferSolutionRange), Float.parseFloat(otherRange));
    };
}
