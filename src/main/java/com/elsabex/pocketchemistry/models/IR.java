/*
 * Public string fields for one infrared table row.
 */
package com.elsabex.pocketchemistry.models;

public class IR {
    public String group, range, intensity, assignment;
}
