/*
 * Lists the hazard labels from two parallel string arrays, security_label_names and
 * security_label_icons. Each pair is wrapped in a SecurityLabel, and its name and icon go to
 * ReferenceAdapter as one row.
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
import com.elsabex.pocketchemistry.models.SecurityLabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The hazard labels: each row its pictogram and its name.
 */
public class SecurityFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reference_list, container, false);
        String[] names = getResources().getStringArray(R.array.security_label_names);
        String[] icons = getResources().getStringArray(R.array.security_label_icons);
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // The icons array must be at least as long as the names array, since both are read at
        // index i.
        for (int i = 0; i < names.length; i++) {
            SecurityLabel securityLabel = new SecurityLabel(names[i], icons[i]);
            HashMap<String, String> row = new HashMap<>();
            row.put("name", securityLabel.name);
            row.put("icon", securityLabel.icon);
            // These rows hold no value key, so only the pictogram and name are supplied.
            rows.add(row);
        }
        ((ListView) view.findViewById(R.id.list)).setAdapter(new ReferenceAdapter(requireActivity(), rows));
        return view;
    }
}
