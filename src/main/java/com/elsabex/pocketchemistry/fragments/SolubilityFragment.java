/*
 * Loads a list of salts from JSON, shows them in a RecyclerView, and re-sorts the list when one of
 * four column headers is tapped. onCreateView fills salts and hands that same list object to the
 * adapter. onClick sorts it in place and tells the adapter to redraw. Each column keeps its own
 * direction flag, which flips on every tap of that header, so repeated taps alternate between the
 * two orders.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.SolubilityAdapter;
import com.elsabex.pocketchemistry.models.Salt;
import com.elsabex.pocketchemistry.parsers.JsonSaltParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SolubilityFragment extends Fragment implements View.OnClickListener {
    /**
     * Starts empty so the adapter still gets a list when parsing fails.
     */
    private ArrayList<Salt> salts = new ArrayList<>();
    private SolubilityAdapter adapter;
    private boolean cationAsc;
    private boolean anionAsc;
    private boolean formulaAsc;
    private boolean solubilityAsc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.solubility, container, false);

        try {
            JsonSaltParser jsonSaltParser = new JsonSaltParser(requireActivity());
            salts = jsonSaltParser.getSaltList();
        } catch (IOException e) {
            // On a read failure the list stays empty and the screen shows no rows instead of
            // crashing.
            e.printStackTrace();
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        // Declares that changes to the items do not change the RecyclerView's own size, so it need
        // not relayout itself on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new SolubilityAdapter(salts);
        recyclerView.setAdapter(adapter);

        View cation = view.findViewById(R.id.headerCation);
        View anion = view.findViewById(R.id.headerAnion);
        View formula = view.findViewById(R.id.headerFormula);
        View solubility = view.findViewById(R.id.headerSolubility);
        cation.setOnClickListener(this);
        anion.setOnClickListener(this);
        formula.setOnClickListener(this);
        solubility.setOnClickListener(this);
        // Only the cation flag starts true, so the first tap on the cation header sorts Z-A, while
        // the first tap on any other header sorts ascending.
        cationAsc = true;

        return view;
    }

    @Override
    public void onClick(View v) {
        // Each case picks a comparator from the tapped header and its flag, then flips the flag
        // for the next tap.
        Comparator<Salt> comparator = null;

        switch (v.getId()) {
            case R.id.headerCation:
                if (!cationAsc) {
                    // from A-Z
                    comparator = (thisSalt, otherSalt) -> thisSalt.cation.compareToIgnoreCase(otherSalt.cation);
                    cationAsc = true;
                } else {
                    // from Z-A
                    comparator = (thisSalt, otherSalt) -> otherSalt.cation.compareToIgnoreCase(thisSalt.cation);
                    cationAsc = false;
                }
                break;

            case R.id.headerAnion:
                if (!anionAsc) {
                    // from A-Z
                    comparator = (thisSalt, otherSalt) -> thisSalt.anion.compareToIgnoreCase(otherSalt.anion);
                    anionAsc = true;
                } else {
                    // from Z-A
                    comparator = (thisSalt, otherSalt) -> otherSalt.anion.compareToIgnoreCase(thisSalt.anion);
                    anionAsc = false;
                }
                break;

            case R.id.headerFormula:
                if (!formulaAsc) {
                    // from A-Z
                    comparator = (thisSalt, otherSalt) -> thisSalt.formula.replaceAll("\\(", "")
                            .compareToIgnoreCase(otherSalt.formula.replaceAll("\\(", ""));
                    formulaAsc = true;
                } else {
                    // from Z-A
                    comparator = (thisSalt, otherSalt) -> otherSalt.formula.replaceAll("\\(", "")
                            .compareToIgnoreCase(thisSalt.formula.replaceAll("\\(", ""));
                    formulaAsc = false;
                }
                break;

            case R.id.headerSolubility:
                if (!solubilityAsc) {
                    // from lowest to highest
                    comparator = (thisSalt, otherSalt) -> Float.compare(thisSalt.solubility, otherSalt.solubility);
                    solubilityAsc = true;
                } else {
                    // Descending by solubility: the arguments are swapped relative to the
                    // ascending case.
                    comparator = (thisSalt, otherSalt) -> Float.compare(otherSalt.solubility, thisSalt.solubility);
                    solubilityAsc = false;
                }
        }

        // Sorts the very list the adapter was given, then notifyDataSetChanged redraws every row
        // in the new order.
        Collections.sort(salts, comparator);
        adapter.notifyDataSetChanged();
    }
}
