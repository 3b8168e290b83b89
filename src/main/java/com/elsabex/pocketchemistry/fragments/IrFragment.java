/*
 * Shows the infrared table loaded by JsonIrParser in one of two orders, chosen by the isAlphabetic
 * navigation argument. onCreate reads that argument. onCreateView parses the data, sorts one copy
 * by group name and another by the lower bound of each range, then hands the matching list to
 * IrFunctionAdapter or IrRangeAdapter while showing the matching header layout. While scanning the
 * group-sorted list, it also records where each group starts in headerNameList and headerPosition.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.IrFunctionAdapter;
import com.elsabex.pocketchemistry.adapters.IrRangeAdapter;
import com.elsabex.pocketchemistry.models.IR;
import com.elsabex.pocketchemistry.parsers.JsonIrParser;
import com.elsabex.pocketchemistry.utils.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class IrFragment extends Fragment {

    /**
     * Stays false when no arguments are passed, which selects the range view.
     */
    private boolean isAlphabetic;
    ListView listView;

    private int position;

    private ArrayList<String> headerNameList = new ArrayList<>();
    private ArrayList<Integer> headerPosition = new ArrayList<>();

    private ArrayList<IR> classList = new ArrayList<>();
    private ArrayList<IR> rangeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            IrFragmentArgs args = IrFragmentArgs.fromBundle(getArguments());
            isAlphabetic = args.getIsAlphabetic();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.v("IrFragment begin", String.valueOf( new Date().getTime()));

        View view = inflater.inflate(R.layout.ir, container, false);

        Log.v("IrFragment begin", String.valueOf( new Date().getTime()));

        JsonIrParser jsonIrParser = new JsonIrParser(requireActivity());
        classList = jsonIrParser.getIrList();

        Log.v("IrFragment end parsing1", String.valueOf( new Date().getTime()));

        // rangeList is filled before classList is sorted, so each list can be ordered separately.
        // Both lists hold the same IR objects.
        rangeList.clear();
        rangeList.addAll(classList);

        // Sorting list by class
        Collections.sort(classList, new Comparator<IR>() {
            // Orders entries by group name, ignoring case.
            public int compare(IR o1, IR o2) {
                return o1.group.compareToIgnoreCase(o2.group);
            }});

        // A header starts at index 0 and wherever an item's group differs from the previous
        // item's. For example, groups A, A, B give names [A, B] and positions [0, 2]. The parsed
        // list must hold at least one item, because index 0 is read directly.
        headerNameList.add(classList.get(0).group);
        headerPosition.add(0);

        for (int i = 1; i < classList.size(); i++) {

            if (!classList.get(i).group.equals(classList.get(i - 1).group)) {
                headerNameList.add(classList.get(i).group);
                headerPosition.add(i);
            }
        }

        // Sorting list by range
        Collections.sort(rangeList, new Comparator<IR>() {
            public int compare(IR o1, IR o2) {
                // Each range is read as an integer up to its first '-', so it must start with
                // digits followed by a dash. Returning n2 - n1 sorts in descending order, so
                // 3300-3500 comes before 1650-1750.
                int n1 =  Integer.parseInt(o1.range.substring(0, o1.range.indexOf("-")));
                int n2 =  Integer.parseInt(o2.range.substring(0, o2.range.indexOf("-")));
                return n2 - n1;
            }});

        LinearLayout linearLayoutFunction = view.findViewById(R.id.functionHeader);
        LinearLayout linearLayoutRange = view.findViewById(R.id.rangeHeader);

        listView = view.findViewById(R.id.list);

        TextView textClassTitle = view.findViewById(R.id.classTitle);
        // The alphabetic view shows the function header, plus the class title only on tablets. The
        // range view shows only the range header.
        if (isAlphabetic) {
            linearLayoutFunction.setVisibility(View.VISIBLE);
            linearLayoutRange.setVisibility(View.GONE);
            listView.setAdapter(new IrFunctionAdapter(requireActivity(), classList));
            if (AppUtil.isTablet(requireActivity()))
                textClassTitle.setVisibility(View.VISIBLE);
            else
                textClassTitle.setVisibility(View.GONE);
        }
        else {
            linearLayoutFunction.setVisibility(View.GONE);
            linearLayoutRange.setVisibility(View.VISIBLE);
            listView.setAdapter(new IrRangeAdapter(requireActivity(), rangeList));
        }

        return view;
    }
}
