/*
 * Pairs a label name with an icon string, set at construction.
 */
package com.elsabex.pocketchemistry.models;

public class SecurityLabel {
    public String name, icon;

    public SecurityLabel(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }
}
