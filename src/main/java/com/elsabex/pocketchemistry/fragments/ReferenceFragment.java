/*
 * Lists pairs of names and values taken from two string arrays whose resource ids arrive as the
 * int arguments "names" and "values". Row i pairs entry i of each array and is shown through
 * ReferenceAdapter.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.ReferenceAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A reference list of names and values (equations, constants, electrode potentials). The
 * navigation graph picks the two string arrays through the arguments "names" and "values".
 */
public class ReferenceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reference_list, container, false);
        // requireArguments throws when the fragment has no arguments, and a missing key reads as
        // 0, which getStringArray rejects as an unknown resource.
        String[] names = getResources().getStringArray(requireArguments().getInt("names"));
        String[] values = getResources().getStringArray(requireArguments().getInt("values"));
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // The values array must be at least as long as the names array; extra values are not
        // shown.
        for (int i = 0; i < names.length; i++) {
            HashMap<String, String> row = new HashMap<>();
            // These rows carry no icon key, unlike the molecule and hazard rows.
            row.put("name", names[i]);
            row.put("value", values[i]);
            rows.add(row);
        }

        ((ListView) view.findViewById(R.id.list)).setAdapter(new ReferenceAdapter(requireActivity(), rows));
        return view;
    }
}
