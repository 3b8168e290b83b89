package com.elsabex.pocketchemistry.models;

public class PhIndicator {
    /**
     * range is the turning range as written in the data, e.g. "3,1-4,4"; imageLocation names a
     * drawable.
     */
    public String name, range, imageLocation;
}
