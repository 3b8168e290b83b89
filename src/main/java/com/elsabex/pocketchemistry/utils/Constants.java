/*
 * Shared constant values: timing values, a card base height, string keys, element category labels
 * and thresholds read elsewhere in the app.
 */
package com.elsabex.pocketchemistry.utils;

public class Constants {
    public static int SPLASH_TIME_OUT = 500;
    public static final String TEST_DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    /**
     * Base height of a pH card in dp. It is multiplied by density to get pixels, e.g. 178 × 2.0 = 356 px.
     */
    public static final int PH_INITIALE_CARD_VIEW_HEIGHT = 178;
    public static final String NEXT = "next show time";
    public static final String THE_DATE = "ad displaying sate";
    public static final String MOLECULAR_MASS_FORMULA = "formula";
    public static final String MOLECULAR_MASS_ABB = "abbreviation";
    public static final String LOCALE = "locale";
    public static final String CHEMICAL_ELEMENT = "CHEMICAL_ELEMENT";
    public static final String POSITION = "POSITION";
    public static final String CHEMICAL_ELEMENT_COLOR = "COLOR";
    /**
     * ElementView switches on the same label text written as literals rather than on these fields,
     * so a label edited here does not change how cells are colored and the two places have to be
     * kept matching, including spacing and case such as "Non metal".
     */
    static final String CHEMICAL_ELEMENT_ALKALI_METAL = "Alkali metal";
    static final String CHEMICAL_ELEMENT_ALKALINE_EARTH_METAL = "Alkaline earth metal";
    static final String CHEMICAL_ELEMENT_TRANSITION_METAL = "Transition metal";
    static final String CHEMICAL_ELEMENT_POST_TRANSITION = "Post-transition metal";
    static final String CHEMICAL_ELEMENT_METALLOID = "Metalloid";
    static final String CHEMICAL_ELEMENT_NON_METAL = "Non metal";
    static final String CHEMICAL_ELEMENT_HALOGEN = "Halogen";
    static final String CHEMICAL_ELEMENT_NOBLE_GAS = "Noble gas";
    static final String CHEMICAL_ELEMENT_UNKNOWN = "Unknown";
    static final String CHEMICAL_ELEMENT_LANTHANIDE = "Lanthanide";
    static final String CHEMICAL_ELEMENT_ACTINIDE = "Actinide";
    /**
     * Milliseconds, passed to Animation.setDuration by ExpandAndCollapseViewUtil for both the
     * height slide and the icon rotation, so the two animations run in step.
     */
    static final int EXPAND_COLLAPSE_VIEW_DURATION = 250;
    static final int APPRATER_DAYS_UNTIL_PROMPT = 3;
    static final int APPRATER_LAUNCHES_UNTIL_PROMPT = 7;
}
