/*
 * Buffer entry that is either a named recipe or a short pH-range description, depending on which
 * constructor built it.
 */
package com.elsabex.pocketchemistry.models;

public class BufferExample {
    public String name;
    // solution
    public String pHRange;
    public String solutionA;
    public String solutionB;
    public String preparation;
    // description
    public String description;

    /**
     * Recipe form; the description field stays null.
     */
    public BufferExample(String name, String pHRange, String solutionA, String solutionB, String preparation) {
        this.name = name;
        this.pHRange = pHRange;
        this.solutionA = solutionA;
        this.solutionB = solutionB;
        this.preparation = preparation;
    }

    /**
     * Description form; name, the two solutions and preparation stay null.
     */
    public BufferExample(String pHRange, String description) {
        this.pHRange = pHRange;
        this.description = description;
    }
}
