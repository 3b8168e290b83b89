/*
 * Plain mutable holder for one row of bond data, with every value kept as a String. JsonBondParser
 * fills it in two separate ways: geometry rows set steric number, lone pair, notation, geometry,
 * image location and example, while energy rows set only type and energy. Fields that a row does
 * not set stay null.
 */
package com.elsabex.pocketchemistry.models;

public class Bond {
    private String stericNumber;
    private String lonePair;
    private String notation;
    private String geometry;
    private String imageLocation;
    private String example;
    /**
     * Set only for energy rows, together with energy; geometry rows leave both of these null.
     */
    private String type;
    private String energy;

    public String getStericNumber() {
        return stericNumber;
    }

    public void setStericNumber(String stericNumber) {
        this.stericNumber = stericNumber;
    }

    public String getLonePair() {
        return lonePair;
    }

    public void setLonePair(String lonePair) {
        this.lonePair = lonePair;
    }

    public String getNotation() {
        return notation;
    }

    public void setNotation(String notation) {
        this.notation = notation;
    }

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }
}
