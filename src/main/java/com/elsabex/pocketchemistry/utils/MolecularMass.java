package com.elsabex.pocketchemistry.utils;

import android.util.Log;

import com.elsabex.pocketchemistry.models.ChemicalElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.commons.lang3.StringUtils;
import org.nfunk.jep.JEP;

/**
 * Computes a molar mass by rewriting the formula into an arithmetic expression evaluated by JEP,
 * and counts atoms per element; finalWeight is -1 for rejected input.
 */
public class MolecularMass {

    private static final String ABB = "abbreviation";
    private static final String FORMULA = "formula";

    private ArrayList<ChemicalElement> chemicalElementList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> listItem = new ArrayList<>();

    private float finalWeight = 0;
    /**
     * Element to atom count, cleared and refilled by each calcul call through fillMap.
     */
    private final Hashtable<ChemicalElement, Integer> map = new Hashtable<>();

    public MolecularMass(ArrayList<ChemicalElement> chemicalElementList, ArrayList<HashMap<String, String>> listItem) {
        this.chemicalElementList = chemicalElementList;
        this.listItem = listItem;
    }

    public float getFinalWeight() {
        return finalWeight;
    }

    public Hashtable<ChemicalElement, Integer> getMap() {
        return map;
    }

    /**
     * Permet de réaliser le calcul de masse molaire de la molécule donnée
     * @param formula Formule chimique à traiter
     */
    public void calcul(String formula) {
        // Order matters: for "H2O", "H*2O" is expanded to "HHO" only for counting (H 2, O 1),
        // while the weight uses the "+wH*2+wO" form.
        if(isValidFormula(formula)){
            formula = replaceGroup(replaceSquareBracket(formula));
            formula = addPlusSymboleBeforeBracket(formula);
            formula = replaceFirstNumber(formula);
            formula = addMultiplierElement(formula);
            String modifFormula = replaceMultiplier(formula);
            fillMap(modifFormula);
            formula = replaceElements(formula);

            JEP myParser = new JEP();
            myParser.parseExpression(formula);

            float resu = (float) myParser.getValue();
            // fillMap has set -1 when characters other than elements are left.
            finalWeight = finalWeight == -1 || myParser.hasError() ? -1 : resu;
        }
        else {
            // -1 marks input rejected by isValidFormula.
            finalWeight = -1;
        }
    }

    /**
     * Permet de vérifier que la molécule entrée est correcte
     * @param formula Formule chimique à traiter
     * @return Vrai si la molécule est correcte, faux si incorrecte
     */
    private boolean isValidFormula(String formula){
        boolean result = false;

        // First character must be an uppercase letter or an opening bracket; an empty string is
        // rejected.
        if(!formula.isEmpty() && (Character.isUpperCase(formula.charAt(0)) || formula.charAt(0) == '(' || formula.charAt(0) == '[')) {
            result = true;
            for (int i = 1; i < formula.length(); i++) {
                char chr = formula.charAt(i);
                if(Character.isLetter(chr) || Character.isDigit(chr) || Character.isLowerCase(chr) || chr == '(' || chr == ')' || chr == '.' || chr == '[' || chr == ']' || chr == ',' || chr == '*') {
                    result = true;
                }
                else {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Permet de remplacer les crochets par des parentheses
     * @param formula Formule chimique à traiter
     * @return Résultat après traitement
     */
    private String replaceSquareBracket(String formula){
        // Square brackets become parentheses, and both ',' and '*' become the '.' separator
        // handled by replaceFirstNumber.
        formula = formula.replace('[', '(');
        formula = formula.replace(']', ')');
        formula = formula.replace(',', '.');
        formula = formula.replace('*', '.');
        return formula;
    }

    /**
     * Permet de remplacer tous les groupements atomiques par leur formule chimique
     * @param formula Formule chimique à traiter
     * @return Résultat après traitement
     */
    private String replaceGroup(String formula){
        // Abbreviations are replaced from longest (6) to shortest (2) so a short one cannot
        // rewrite part of a longer one first; other lengths are never replaced, and every entry
        // needs a non-null abbreviation.
        for(HashMap<String,String> map : listItem) {
            if (map.get(ABB).length() == 6) {
                if (formula.contains(map.get(ABB))) {
                    formula = formula.replace(map.get(ABB), map.get(FORMULA));
                }
            }
        }
        for(HashMap<String,String> map : listItem){
            if (map.get(ABB).length() == 5) {
                if (formula.contains(map.get(ABB))) {
                    formula = formula.replace(map.get(ABB), map.get(FORMULA));
                }
            }
        }
        for(HashMap<String,String> map : listItem){
            if (map.get(ABB).length() == 4) {
                if (formula.contains(map.get(ABB))) {
                    formula = formula.replace(map.get(ABB), map.get(FORMULA));
                }
            }
        }
        for(HashMap<String,String> map : listItem){
            if (map.get(ABB).length() == 3) {
                if (formula.contains(map.get(ABB))) {
                    formula = formula.replace(map.get(ABB), map.get(FORMULA));
                }
            }
        }

        for(HashMap<String,String> map : listItem){
            if (map.get(ABB).length() == 2) {
                if (formula.contains(map.get(ABB))) {
                    formula = formula.replace(map.get(ABB), map.get(FORMULA));
                }
            }
        }
        Log.v("Formula", formula);
        return formula;
    }

    /**
     * Permet d'ajouter le signe + devant toutes les parentheses
     * @param formula Formule chimique à traiter
     * @return Résultat après traitement
     */
    private String addPlusSymboleBeforeBracket(String formula){
        for (int i = 0; i < formula.length(); i++) {
            char chr = formula.charAt(i);
            // Placeholder so that a leading '(' also receives a '+'.
            char chrBefore = 'a';
            if (i != 0) {
                chrBefore = formula.charAt(i - 1);
            }
            if (chr == '(' && chrBefore != '+') {
                // After the insert, the '(' moves to i+1 with '+' before it, so it is not prefixed
                // twice. Example: "Ca(OH)2" gives "Ca+(OH)2".
                formula = formula.substring(0, i) + "+(" + formula.substring(i + 1, formula.length());
            }
        }
        return formula;
    }

    /**
     * Permet d'ajouter * et mettre entre parentheses le premier element rencontré s'il a un
     * coefficient (ex: 3H2O : 3*(H2O))
     * @param formula Formule chimique à traiter
     * @return Résultat après traitement
     */
    private String replaceFirstNumber(String formula){
        // Example: "CuSO4.5H2O" becomes "CuSO4+(5*(H2O))"; each opened bracket is counted so it
        // can be closed at the end.
        boolean haveFirstNumber = false;
        int countBracketString = 0;

        for(int i = 0; i < formula.length(); i++){
            char chr = formula.charAt(i);

            // The first letter after a coefficient starts the multiplied group: "3H2O" gives
            // "3*(H2O)".
            if(Character.isLetter(chr) && haveFirstNumber) {
                formula = formula.substring(0, i) + "*(" + formula.substring(i, formula.length());
                haveFirstNumber = false;
                countBracketString++;
            }

            if(Character.isDigit(chr)) {
                if (i == 0 || haveFirstNumber) {
                    haveFirstNumber = true;
                }
            }

            if(chr == '.'){

                if(formula.length() == 1){
                    return "0";
                }
                // un point suivi d'un seul chiffre en fin de formule donne "0"
                if(i == formula.length()-2 && Character.isDigit(formula.charAt(i + 1))){
                    return "0";
                }
                if(i != formula.length() - 1) {
                    if (Character.isDigit(formula.charAt(i + 1))) {
                        haveFirstNumber = true;

                        if (countBracketString != 0) {
                            // When a group is already open, it is closed before the next '+('
                            // group starts, so the count stays.
                            formula = formula.substring(0, i) + ")+(" + formula.substring(i + 1, formula.length());
                        } else {
                            formula = formula.substring(0, i) + "+(" + formula.substring(i + 1, formula.length());
                            countBracketString++;
                        }
                    }
                }
                if(i != formula.length() - 1) {
                    if (Character.isLetter(formula.charAt(i + 1))) {
                        if (countBracketString != 0) {
                            formula = formula.substring(0, i) + ")+(" + formula.substring(i + 1, formula.length());
                        } else {
                            formula = formula.substring(0, i) + "+(" + formula.substring(i + 1, formula.length());
                            countBracketString++;
                        }
                    }
                }
            }
        }

        // Closes every bracket opened above, so the expression stays balanced.
        while(countBracketString != 0){
            formula = formula + ")";
            countBracketString--;
        }

        return formula;
    }

    /**
     * Permet d'ajouter * entre un élément ou une parenthèse et le nombre qui le suit ex: H2 = H*2
     * @param formula Formule chimique à traiter
     * @return Résultat après traitement
     */
    private String addMultiplierElement(String formula){
        char chr, chrBefore;
        // Inserts '*' between a letter or ')' and a digit: "H2O" gives "H*2O" and "(OH)2" gives
        // "(OH)*2".
        for(int i = 1; i < formula.length(); i++){
            chr = formula.charAt(i);
            chrBefore = formula.charAt(i-1);

            if(Character.isDigit(chr) && (Character.isLetter(chrBefore) || chrBefore == ')')){
                if(i != 0){
                    formula = formula.substring(0, i) + "*" + formula.substring(i, formula.length());
                    // Rescanning from 1 after each insert is needed because the string shifted;
                    // the new '*' is never followed by a second insert, since '*' is not a letter.
                    i = 1;
                }
            }
        }
        return formula;
    }

    /**
     * Permet de remplacer tous les symbols chimiques par leur masse
     * @param formula Formule chimique à traiter
     * @return Résultat après traitement
     */
    private String replaceElements(String formula){
        // On commence par les elements dont le symbole fait 3 lettres
        for(ChemicalElement chemicalElement : chemicalElementList){
            // Each symbol becomes '+' followed by its weight, and '*' binds tighter than '+', so
            // "+wH*2+wO" adds two H and one O. Longer symbols go first so "Cl" is not read as "C"
            // and "l".
            if(chemicalElement.getSymbol().length() == 3){
                formula = formula.replace(chemicalElement.getSymbol(), "+" + chemicalElement.getAtomicWeight().replace("[", "").replace("]", ""));
            }
        }
        // puis ceux avec deux lettres
        for(ChemicalElement chemicalElement : chemicalElementList){
            if(chemicalElement.getSymbol().length() == 2){
                formula = formula.replace(chemicalElement.getSymbol(), "+" + chemicalElement.getAtomicWeight().replace("[", "").replace("]", ""));
            }
        }

        // puis ceux à une lettre
        for(ChemicalElement chemicalElement : chemicalElementList){
            if(chemicalElement.getSymbol().length() == 1){
                // Unlike the longer symbols, one-letter weights are used without removing square
                // brackets.
                formula = formula.replace(chemicalElement.getSymbol(), "+" + chemicalElement.getAtomicWeight());
            }
        }

        // changement de ',' par '.' si atomicWeight contient des virgules
        formula = formula.replace(',', '.');
        return formula;
    }

    /**
     * Permet de remplacer le coeffient * par la répétition correspondante
     * @param formula Formule chimique à traiter
     * @return Résultat après traitement
     */
    private String replaceMultiplier(String formula){
        // Used only to build the text counted by fillMap; every "X*n" becomes n copies of X, so
        // occurrences equal atom counts.
        for(int i = 1; i < formula.length(); i++){
            String chrToRep = "";
            if (formula.charAt(i) == '*') {
                // si ce qui suit * est un chiffre, on répète ce qui précède (ex: C*2 => CC)
                if(Character.isDigit(formula.charAt(i + 1))){
                    int numberEnd = i + 1;

                    if(Character.isDigit(formula.charAt(numberEnd)) && formula.length() > numberEnd + 1 && Character.isDigit(formula.charAt(numberEnd + 1))){
                        numberEnd++;
                    }

                    int multiplier;

                    try {
                        multiplier = Integer.parseInt(formula.substring(i + 1, numberEnd + 1));
                    }
                    catch (NumberFormatException e){
                        multiplier = Character.getNumericValue(formula.charAt(i+1));
                    }

                    // Single-digit example: "C*2" gives "CC", because one extra copy is added and
                    // the "*2" is removed.
                    if (Character.isUpperCase(formula.charAt(i - 1))) {
                        chrToRep = String.valueOf(formula.charAt(i - 1));
                    }

                    if (Character.isLowerCase(formula.charAt(i - 1))) {
                        int symbolStart = i - 1;
                        while (Character.isLowerCase(formula.charAt(symbolStart)) && Character.isLowerCase(formula.charAt(symbolStart - 1))) {
                            symbolStart = symbolStart - 1;
                        }
                        chrToRep = formula.substring(symbolStart - 1, i);
                    }

                    // For a closing bracket, the repeated part is the bracket content: "(OH)*2"
                    // gives "(OH)OH".
                    if (formula.charAt(i - 1) == ')') {
                        int bracketDepth = 0;

                        int tail = i - 2;
                        while (formula.charAt(tail) != '(' && bracketDepth <= 0) {
                            tail--;
                            if (formula.charAt(tail) == ')') {
                                bracketDepth++;
                            }
                            if (formula.charAt(tail) == '(') {
                                bracketDepth--;
                            }
                        }
                        chrToRep = formula.substring(tail + 1, i - 1);
                    }
                    StringBuilder stb = new StringBuilder();
                    // Starts at 1 because the original occurrence stays in the string; n-1 copies
                    // are added.
                    for(int y = 1; y < multiplier; y++){
                        stb.append(chrToRep);
                    }
                    formula = formula.substring(0,i) + stb.toString() + formula.substring(numberEnd + 1, formula.length());
                }

                //si ce qu'il y a avant * est un chiffre, on le remplace en fonction de ce qu'il y a avant
                if (Character.isDigit(formula.charAt(i - 1))) {
                    int numberStart = i - 1;
                    while (Character.isDigit(formula.charAt(numberStart)) && Character.isDigit(formula.charAt(numberStart - 1))) {
                        numberStart = numberStart - 1;
                    }
                    int multiplier;
                    try {
                        multiplier = Integer.parseInt(formula.substring(numberStart, i));
                    }
                    catch (NumberFormatException e){
                        multiplier = Character.getNumericValue(formula.charAt(i-1));
                    }


                    if (formula.charAt(i + 1) == ')') {
                        chrToRep = "";
                    } else if (formula.charAt(i + 1) == '(') {
                        int y = i + 1;
                        while (formula.charAt(y) != ')') {
                            y++;
                        }
                        chrToRep = formula.substring(i + 2, y);
                    }
                    StringBuilder stb = new StringBuilder();
                    for(int y = 1; y < multiplier; y++){
                        stb.append(chrToRep);
                    }
                    formula = formula.substring(0,numberStart) + stb.toString() + formula.substring(i + 1, formula.length());
                    // The copies may hold their own "*n": the scan goes on from the first copy.
                    i = numberStart;
                }
            }
        }
        return formula;
    }

    /**
     * Permet de remplir l'objet HashTable contenant le nombre de chaque element utilisé dans la formule
     * @param formula Formule chimique à traiter
     */
    private void fillMap(String formula){
        // Counts and the rejection of a previous formula must not carry over.
        map.clear();
        finalWeight = 0;

        // Matched symbols are erased after counting, longest first, so "NaCl" counts Na and Cl and
        // never N or C.
        for(ChemicalElement chemicalElement : chemicalElementList){
            if(chemicalElement.getSymbol().length() == 3){
                if(formula.contains(chemicalElement.getSymbol())) {
                    map.put(chemicalElement, StringUtils.countMatches(formula, chemicalElement.getSymbol()));
                    formula = formula.replace(chemicalElement.getSymbol(), "");
                }
            }
        }
        for(ChemicalElement chemicalElement : chemicalElementList){
            if(chemicalElement.getSymbol().length() == 2){
                if(formula.contains(chemicalElement.getSymbol())) {
                    map.put(chemicalElement, StringUtils.countMatches(formula, chemicalElement.getSymbol()));
                    formula = formula.replace(chemicalElement.getSymbol(), "");
                }
            }
        }
        for(ChemicalElement chemicalElement : chemicalElementList){
            if(chemicalElement.getSymbol().length() == 1) {
                if (formula.contains(chemicalElement.getSymbol())) {
                    map.put(chemicalElement, StringUtils.countMatches(formula, chemicalElement.getSymbol()));
                    formula = formula.replace(chemicalElement.getSymbol(), "");
                }
            }
        }

        if (formula.replace("(","").replace(")","").replace(".","").replace("+","").length() > 0){
            finalWeight = -1;
        }
    }
}
