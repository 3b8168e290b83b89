/*
 * Adapts a list of ChemicalElement objects for a view whose suggestions a Filter narrows. The
 * adapter displays a copy of the list, while chemicalElements keeps the full set that every
 * filtering pass searches. As a result, an earlier narrowing never shrinks later results.
 * performFiltering builds the list of matches, and publishResults replaces the shown items with
 * it.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import com.elsabex.pocketchemistry.models.ChemicalElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions of the toolbar search field: the elements whose name or symbol starts with the typed
 * text, whatever its case.
 */
public class ChemicalElementAdapter extends ArrayAdapter<ChemicalElement> {
    /**
     * Full, unfiltered list searched on each pass. It is the same list object the caller passed,
     * so later changes by the caller show up in later searches.
     */
    private final ArrayList<ChemicalElement> chemicalElements;

    public ChemicalElementAdapter(Context context, int layout, ArrayList<ChemicalElement> chemicalElements) {
        // The adapter filters its own copy, so the caller's list stays whole.
        super(context, layout, new ArrayList<>(chemicalElements));
        this.chemicalElements = chemicalElements;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes the empty prefix, which every name and symbol starts
                // with, so an empty query shows all elements. Locale.ROOT keeps lowercasing the
                // same on every device locale. For example, "NA" becomes "na" and matches an
                // element whose symbol is "Na".
                String prefix = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<ChemicalElement> matches = new ArrayList<>();
                for (ChemicalElement chemicalElement : chemicalElements) {
                    if (chemicalElement.name.toLowerCase(Locale.ROOT).startsWith(prefix)
                            || chemicalElement.symbol.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                        matches.add(chemicalElement);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls publishResults on the main thread, where the shown list is replaced
                // wholesale by the matches.
                clear();
                addAll((List<ChemicalElement>) results.values);
            }
        };
    }
}
