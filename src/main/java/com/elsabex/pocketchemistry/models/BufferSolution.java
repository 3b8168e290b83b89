package com.elsabex.pocketchemistry.models;

import java.util.Comparator;

public class BufferSolution {
    public String usageName, pHRange, pka, pkaVariation, name;

    /**
     * Orders by usageName ignoring case; usageName must be non-null on both sides.
     */
    public static Comparator<BufferSolution> bufferNameComparator = (bufferSolution, t1) -> {
        String bufferSolutionName = bufferSolution.usageName;
        String t1Name = t1.usageName;

        return bufferSolutionName.compareToIgnoreCase(t1Name);
    };

    /**
     * Sorts by the lower pH bound, so "6,8-8,2" gives 6.8. pHRange must contain '-' or substring
     * throws.
     */
    public static Comparator<BufferSolution> bufferPhComparator = (bufferSolution, t1) -> {
        String bufferSolutionName = bufferSolution.pHRange;
        String t1Name = t1.pHRange;

        bufferSolutionName = bufferSolutionName.substring(0, bufferSolutionName.indexOf("-")).replace(",",".");
        t1Name = t1Name.substring(0, t1Name.indexOf("-")).replace(",",".");

        return Float.compare(Float.parseFloat(bufferSolutionName), Float.parseFloat(t1Name));
    };
}
