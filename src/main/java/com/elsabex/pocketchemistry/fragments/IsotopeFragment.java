/*
 * Shows a searchable list of isotopes. onCreateView loads isotopes and chemical elements through
 * the JSON parsers, copies each element's name onto the isotopes whose proton value equals its
 * atomic number, and lists every isotope in a RecyclerView. A search field, inflated from a
 * separate layout, is attached to the activity's toolbar. onPause detaches that field and onResume
 * reattaches it when it has no parent. Each text change reruns doSearch into the shared
 * searchResults list and sets a new adapter over that list.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.IsotopeAdapter;
import com.elsabex.pocketchemistry.models.ChemicalElement;
import com.elsabex.pocketchemistry.models.Isotope;
import com.elsabex.pocketchemistry.parsers.JsonChemicalElementParser;
import com.elsabex.pocketchemistry.parsers.JsonIsotopeParser;
import com.elsabex.pocketchemistry.utils.AppUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class IsotopeFragment extends Fragment {
    /**
     * Final and reused: each search clears and refills this same list, and the adapter made on
     * each keystroke wraps it.
     */
    private final ArrayList<Isotope> searchResults = new ArrayList<>();
    private ArrayList<Isotope> isotopes = new ArrayList<>();
    private ArrayList<ChemicalElement> chemicalElementList = new ArrayList<>();
    private RecyclerView recyclerView;

    private View editTextViewContainer;
    private Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.isotope, container, false);

        toolbar = requireActivity().findViewById(R.id.toolbar);

        editTextViewContainer = inflater.inflate(R.layout.toolbar_edittextview, container, false);

        toolbar.addView(editTextViewContainer);

        // On a parse failure only the stack trace is printed. A list that was not yet assigned
        // keeps its empty initial value, so the screen can show no rows or isotopes without names.
        try {
            isotopes = new JsonIsotopeParser(getActivity()).getIsotopeList();
            chemicalElementList = new JsonChemicalElementParser(getActivity()).getChemicalElementList();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

        // Compares every isotope with every element, using equals on atomic number and proton.
        // There is no break, so a later matching element would overwrite an earlier name.
        for (int j = 0; j < isotopes.size(); j++) {
            Isotope isotope = isotopes.get(j);
            for (int k = 0; k < chemicalElementList.size(); k++) {
                ChemicalElement chemicalElement = chemicalElementList.get(k);
                if (chemicalElement.atomicNumber.equals(isotope.proton)) {
                    isotope.name = chemicalElement.name;
                }
            }
        }

        recyclerView = view.findViewById(R.id.isotope_recyclerview);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Before any typing, the list shows all isotopes.
        IsotopeAdapter mAdapter = new IsotopeAdapter(getActivity(), isotopes);
        recyclerView.setAdapter(mAdapter);

        initSearchEdittext();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause took the field off the toolbar; a screen that comes back gets it again.
        if (editTextViewContainer.getParent() == null)
            toolbar.addView(editTextViewContainer);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the addView in onCreateView and onResume.
        toolbar.removeView(editTextViewContainer);
        AppUtil.hideKeyboard(this.getView(), requireActivity());
    }

    // View and modify edit text
    private void initSearchEdittext() {
        EditText editText = editTextViewContainer.findViewById(R.id.toolbar_editText);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = editText.getText().toString();
                doSearch(text);
                // A new adapter is set on every change. Clearing the field runs doSearch with an
                // empty string, which matches every isotope.
                recyclerView.setAdapter(new IsotopeAdapter(getActivity(), searchResults));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    // Filter and output the search results
    public void doSearch(String searchText) {
        int searchTextLength = searchText.length();

        searchResults.clear();

        for (int i = 0; i < isotopes.size(); i++) {
            String name = isotopes.get(i).name;
            String symbol = isotopes.get(i).symbol;

            // Keeps an isotope when the query is no longer than its name or its symbol, and the
            // name or the digit-stripped symbol starts with the query, ignoring case. For example,
            // "he" keeps an isotope named Helium with symbol He4, because "helium" starts with
            // "he".
            if ((searchTextLength <= name.length() || searchTextLength <= symbol.length())
                    && (name.toLowerCase().startsWith(searchText.toLowerCase())
                    || symbol.toLowerCase().replaceAll("\\d", "").startsWith(searchText.toLowerCase()))) {
                searchResults.add(isotopes.get(i));
            }
        }
    }
}
