/*
 * Builds the element list from the raw JSON and pairs each group abbreviation with its formula
 * when the view is created. Each tap on the calculate button hides the keyboard, passes the
 * trimmed formula with both lists to a new MolecularMass, and shows the returned HTML. calculate
 * answers with an error text when the final weight is -1. Otherwise it gives the molar mass
 * followed by one line per element found, with its atom count, in the order of the element list.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.ChemicalElement;
import com.elsabex.pocketchemistry.parsers.JsonChemicalElementParser;
import com.elsabex.pocketchemistry.utils.AppUtil;
import com.elsabex.pocketchemistry.utils.Constants;
import com.elsabex.pocketchemistry.utils.MolecularMass;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The mass calculator: the molar mass of a formula and its atoms of each element. Group
 * abbreviations (Me, Ph, …) stand for their formulas.
 */
public class MolecularMassFragment extends Fragment {
    /**
     * Each map holds one abbreviation under MOLECULAR_MASS_ABB and its formula under
     * MOLECULAR_MASS_FORMULA, the shape MolecularMass receives.
     */
    private final ArrayList<HashMap<String, String>> abbreviations = new ArrayList<>();
    private ArrayList<ChemicalElement> chemicalElements = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.molecular_mass, container, false);
        try {
            // On a read or parse failure the list keeps its previous content, which is empty the
            // first time.
            chemicalElements = new JsonChemicalElementParser(requireActivity()).getChemicalElementList();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        String[] names = getResources().getStringArray(R.array.molecular_mass_abbreviations);
        String[] formulas = getResources().getStringArray(R.array.molecular_mass_formulas);
        // Names and formulas are paired by index, so molecular_mass_formulas must be at least as
        // long as molecular_mass_abbreviations.
        for (int i = 0; i < names.length; i++) {
            HashMap<String, String> abbreviation = new HashMap<>();
            abbreviation.put(Constants.MOLECULAR_MASS_ABB, names[i]);
            abbreviation.put(Constants.MOLECULAR_MASS_FORMULA, formulas[i]);
            abbreviations.add(abbreviation);
        }

        EditText formula = view.findViewById(R.id.formula);
        TextView result = view.findViewById(R.id.result);
        view.findViewById(R.id.buttonCalculate).setOnClickListener(v -> {
            AppUtil.hideKeyboard(view, requireActivity());
            result.setText(Html.fromHtml(calculate(formula.getText().toString().trim())));
        });
        return view;
    }

    private String calculate(String formula) {
        MolecularMass molecularMass = new MolecularMass(chemicalElements, abbreviations);
        molecularMass.calcul(formula);
        // A final weight of -1 is how the calculation reports a formula it could not use.
        if (molecularMass.getFinalWeight() == -1)
            return getString(R.string.formula_error);

        StringBuilder result = new StringBuilder(getString(R.string.molar_mass_result, AppUtil.mathFormater(molecularMass.getFinalWeight())));
        // Walking chemicalElements rather than the map keeps the lines in the element list's
        // order.
        for (ChemicalElement chemicalElement : chemicalElements) {
            // The map is keyed by ChemicalElement; an element absent from the formula gives null
            // and adds no line.
            Integer count = molecularMass.getMap().get(chemicalElement);
            if (count != null)
                result.append("<br>").append(chemicalElement.name).append(" (").append(chemicalElement.symbol).append("): ").append(count);
        }
        return result.toString();
    }
}
