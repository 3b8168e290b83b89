/*
 * Lists pH indicators loaded by the JSON parser, ordered either by name or by the lower bound of
 * their pH range, as chosen by the isAlphabetic navigation argument. Each indicator becomes one
 * map of name, range and icon location. The same map objects go into two lists, each sorted with
 * its own comparator, and only the list matching the argument is shown.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.PhIndicatorAdapter;
import com.elsabex.pocketchemistry.models.PhIndicator;
import com.elsabex.pocketchemistry.parsers.JsonPhIndicatorParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class PhIndicatorFragment extends Fragment {

    private static final String NAME = "name";
    private static final String ICON = "icon";
    private static final String RANGE = "range";

    /**
     * These lists are fields, so each onCreateView clears them before filling; without that,
     * recreating the view would append every indicator again.
     */
    private final ArrayList<HashMap<String, String>> nameList;
    private final ArrayList<HashMap<String, String>> rangeList;

    /**
     * Stays false when no arguments are present, so the range order is the default.
     */
    private boolean isAlphabetic;

    public PhIndicatorFragment() {
        nameList = new ArrayList<>();
        rangeList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            isAlphabetic = PhIndicatorFragmentArgs.fromBundle(getArguments()).getIsAlphabetic();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.ph_indicator, container, false);

        //Retrieve the content of the Json file
        JsonPhIndicatorParser jsonPhIndicatorParser = new JsonPhIndicatorParser(requireActivity());
        ArrayList<PhIndicator> phIndicatorList = jsonPhIndicatorParser.getPhIndicatorList();
        nameList.clear();
        rangeList.clear();

        for(int i = 0; i < phIndicatorList.size(); i++){
            HashMap<String, String> map = new HashMap<>();
            PhIndicator phIndicator = phIndicatorList.get(i);

            map.put(NAME, phIndicator.name);
            map.put(RANGE, phIndicator.range);
            map.put(ICON, phIndicator.imageLocation);

            nameList.add(map);
            rangeList.add(map);

            // Both lists are re-sorted after each insertion, so once the loop ends both are fully
            // ordered; the name comparison ignores case.
            Collections.sort(nameList, (map1, map2) -> Objects.requireNonNull(map1.get(NAME)).compareToIgnoreCase(map2.get(NAME)));
            Collections.sort(rangeList, (map1, map2) -> {
                // Compares the text before the first hyphen, with the comma turned into a dot, as
                // a float; for example "3,1-4,4" sorts as 3.1. A range with no hyphen makes
                // substring throw.
                String range1 = Objects.requireNonNull(map1.get(RANGE))
                        .substring(0, Objects.requireNonNull(map1.get(RANGE)).indexOf("-"))
                        .replace(",", ".");
                String range2 = Objects.requireNonNull(map2.get(RANGE))
                        .substring(0, map2.get(RANGE).indexOf("-"))
                        .replace(",", ".");

                return Float.compare(Float.parseFloat(range1), Float.parseFloat(range2));
            });
        }

        // Both adapters are built, but only the one matching isAlphabetic is set on the list.
        PhIndicatorAdapter nameAdapter = new PhIndicatorAdapter(requireActivity(), nameList);
        PhIndicatorAdapter rangeAdapter = new PhIndicatorAdapter(requireActivity(), rangeList);
        ListView list = rootView.findViewById(R.id.list);

        if(isAlphabetic) {
            list.setAdapter(nameAdapter);
        }else{
            list.setAdapter(rangeAdapter);
        }

        return rootView;
    }
}
