/*
 * Shows a list of buffer solutions from the JSON parser in an expandable list. newInstance stores
 * a tab position in the arguments, and onCreate reads it back. onCreateView parses the data,
 * builds one string map per buffer and puts that same map into two lists. It sorts one list by
 * usage name and the other by the lower bound of the pH range, then gives the adapter the list
 * that matches the position.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.BufferSolutionExpandableListAdapter;
import com.elsabex.pocketchemistry.models.BufferSolution;
import com.elsabex.pocketchemistry.parsers.JsonBufferSolutionParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class BufferSolutionFragment extends Fragment {

    /**
     * Keys of each buffer's row map; the two comparators below read USAGE_NAME and PH_RANGE
     * through these same keys.
     */
    private static final String PH_RANGE = "pH range";
    private static final String PKA = "pKa";
    private static final String PKA_VARIATION = "pKa variation";
    private static final String NAME = "name";
    private static final String USAGE_NAME = "usage name";

    /**
     * Both lists hold the same map objects, so sorting changes only the order of each list, never
     * the rows. After onCreateView, listItem is in usage-name order and listItem2 in pH order.
     */
    private final ArrayList<HashMap<String, String>> listItem = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> listItem2 = new ArrayList<>();

    private static final String POSITION = "POSITION";
    /**
     * Read once in onCreate; onCreateView uses it to choose which sorted list to show.
     */
    private int position;

    public BufferSolutionFragment() {

    }

    /**
     * The position goes into the arguments Bundle, not a field, so onCreate can read it back when
     * the framework recreates the fragment.
     */
    public static BufferSolutionFragment newInstance(int position) {

        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        BufferSolutionFragment bufferSolutionFragment = new BufferSolutionFragment();
        bufferSolutionFragment.setArguments(bundle);

        return bufferSolutionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This needs the arguments that newInstance sets; a fragment made by the bare constructor
        // has none.
        position = getArguments().getInt(POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.buffer_solution, container, false);

        // The data is parsed again on every view creation, so each pass rebuilds both lists from
        // scratch.
        ArrayList<BufferSolution> bufferList = new JsonBufferSolutionParser(getActivity()).getBufferList();
        // The fields outlive the view, and onCreateView can run more than once. Without clearing,
        // the rows would be added twice.
        listItem.clear();
        listItem2.clear();

        for (int i = 0; i < bufferList.size(); i++) {

            HashMap<String, String> map = new HashMap<>();
            BufferSolution buffer = bufferList.get(i);

            map.put(USAGE_NAME, buffer.getUsageName());
            map.put(PH_RANGE, buffer.getpHRange());
            map.put(PKA, buffer.getPka());
            map.put(PKA_VARIATION, buffer.getPkaVariation());
            map.put(NAME, buffer.getName());

            listItem.add(map);
            listItem2.add(map);
        }

        // Alphabetical by usage name, ignoring case, so "acetate" and "Acetate" compare as equal.
        Collections.sort(listItem, new Comparator<HashMap<String, String>>() {

            @Override
            public int compare(HashMap<String, String> w1, HashMap<String, String> w2) {

                return w1.get(USAGE_NAME).compareToIgnoreCase(w2.get(USAGE_NAME));
            }
        });

        Collections.sort(listItem2, new Comparator<HashMap<String, String>>() {

            // Orders by the lower bound of the pH range ("a-b", decimal comma allowed)
            @Override
            public int compare(HashMap<String, String> w1, HashMap<String, String> w2) {

                // The text before the first '-' is the lower bound, with a comma turned into a
                // dot. For example, "3,6-5,6" gives "3,6", then "3.6", then 3.6f. A range without
                // '-' makes indexOf return -1, and substring then throws.
                float value1 = Float.parseFloat(w1.get(PH_RANGE).substring(0,
                        w1.get(PH_RANGE).indexOf("-")).replace(",", "."));
                float value2 = Float.parseFloat(w2.get(PH_RANGE).substring(0,
                        w2.get(PH_RANGE).indexOf("-")).replace(",", "."));

                // Ascending by lower pH bound; ties keep their earlier order because
                // Collections.sort is stable.
                return Float.compare(value1, value2);
            }
        });

        ExpandableListView listView = (ExpandableListView) view.findViewById(R.id.expandList);

        // Position 0 shows the pH-sorted list and position 1 the name-sorted list. Any other
        // position leaves the list view with no adapter.
        switch (position) {

            case 0:
                listView.setAdapter(new BufferSolutionExpandableListAdapter(getActivity(), listItem2));
                break;

            case 1:
                listView.setAdapter(new BufferSolutionExpandableListAdapter(getActivity(), listItem));
                break;

            default:
                break;
        }

        return view;
    }
}
