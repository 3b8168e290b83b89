package com.elsabex.pocketchemistry.models;

public class OrganicFunction {
    /**
     * type is the page the molecule belongs to ("function", "alkane", "aromatic", "amino acid",
     * "monosaccharide" or "nucleoside"); imageLocation names the drawable of its structure.
     */
    public String name, imageLocation, type;
}
