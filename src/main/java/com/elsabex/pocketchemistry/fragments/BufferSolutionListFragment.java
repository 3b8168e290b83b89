/*
 * Shows the buffer solutions from JsonBufferSolutionParser in an expandable list. Position 0
 * orders them by pH and position 1 by name, with the position taken from the arguments bundle set
 * by newInstance.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.BufferSolutionExpandableListAdapter;
import com.elsabex.pocketchemistry.models.BufferSolution;
import com.elsabex.pocketchemistry.parsers.JsonBufferSolutionParser;
import com.elsabex.pocketchemistry.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;

public class BufferSolutionListFragment extends Fragment {

    /**
     * Stays 0, the pH ordering, when no arguments are set.
     */
    private int position;

    public static BufferSolutionListFragment newInstance(int position)
    {

        Bundle bundle = new Bundle();
        bundle.putInt(Constants.POSITION, position);

        BufferSolutionListFragment fragment = new BufferSolutionListFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    public BufferSolutionListFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            position = getArguments().getInt(Constants.POSITION);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.buffer_solution_list, container, false);

        // A new parser is asked for the list on each view creation, and the sort below reorders
        // that returned list in place.
        ArrayList<BufferSolution> bufferList = new JsonBufferSolutionParser(requireActivity()).getBufferList();

        ExpandableListView expandListView = view.findViewById(R.id.expandList);

        // Both cases build the same adapter and differ only in comparator; any other position sets
        // no adapter, so the list stays empty.
        switch (position) {

            case 0:
                Collections.sort(bufferList, BufferSolution.bufferPhComparator);
                expandListView.setAdapter(new BufferSolutionExpandableListAdapter(requireActivity(), bufferList));
                break;

            case 1:
                Collections.sort(bufferList, BufferSolution.bufferNameComparator);
                expandListView.setAdapter(new BufferSolutionExpandableListAdapter(requireActivity(), bufferList));
                break;
        }

        return view;

    }

}
