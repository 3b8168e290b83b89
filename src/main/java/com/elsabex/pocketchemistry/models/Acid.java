package com.elsabex.pocketchemistry.models;

public class Acid {
    /**
     * imageLocation names the drawable of the structure; inorganic acids have none.
     */
    public String name, pka, imageLocation;
}
