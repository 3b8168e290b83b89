/*
 * Shows one chemical element taken from the fragment arguments. These are a serializable
 * ChemicalElement under element and a colour int under elementColor, and both must be set before
 * the view is created. onCreate installs a move transition as the shared element enter transition,
 * so matching views animate in.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.ChemicalElement;

/**
 * The detail of one element: name, symbol, atomic number and weight on the element's colour. The
 * layout keeps the transition names that PeriodicTableFragment gives the tapped cell.
 */
public class ChemicalElementFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before any view exists, so the transition is in place when the
        // fragment's views are added.
        setSharedElementEnterTransition(TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chemical_element, container, false);
        // requireArguments throws an IllegalStateException when no arguments were set. A missing
        // element key gives null, and the setText calls below would then throw.
        ChemicalElement element = (ChemicalElement) requireArguments().getSerializable("element");

        // getInt returns 0 for a missing elementColor, which as an ARGB colour is fully
        // transparent.
        view.setBackgroundColor(requireArguments().getInt("elementColor"));
        ((TextView) view.findViewById(R.id.symbol)).setText(element.symbol);
        ((TextView) view.findViewById(R.id.name)).setText(element.name);
        ((TextView) view.findViewById(R.id.atomicNumber)).setText(getString(R.string.atomic_number, element.atomicNumber));
        ((TextView) view.findViewById(R.id.atomicWeight)).setText(getString(R.string.atomic_weight, element.atomicWeight));
        return view;
    }
}
