/*
 * Shows one page of molecules through ReferenceAdapter. newInstance stores the screen number and
 * page position as arguments, and onCreateView reads them back. Screen 12 takes one of five pKa
 * lists from JsonPkaParser by position, with the pKa as each row's value. Any other screen keeps
 * only the organic functions whose type is the ORGANIC_TYPES entry at that position, with no
 * value. row builds the icon, name and value map the adapter reads.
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
import com.elsabex.pocketchemistry.models.Acid;
import com.elsabex.pocketchemistry.models.OrganicFunction;
import com.elsabex.pocketchemistry.parsers.JsonOrganicFunctionParser;
import com.elsabex.pocketchemistry.parsers.JsonPkaParser;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of molecules (structure, name and, for the pKa screen, the pKa), picked by screen (the
 * home position: 12 pKa, 15 organic molecules) and page.
 */
public class MoleculeListFragment extends Fragment {
    private static final String SCREEN = "SCREEN";
    private static final String POSITION = "POSITION";
    /**
     * The organic molecule type of each page.
     */
    private static final String[] ORGANIC_TYPES = {"function", "alkane", "aromatic", "amino acid", "monosaccharide", "nucleoside"};

    public static MoleculeListFragment newInstance(int screen, int position) {
        Bundle args = new Bundle();
        args.putInt(SCREEN, screen);
        args.putInt(POSITION, position);
        MoleculeListFragment fragment = new MoleculeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reference_list, container, false);
        // Page positions run 0 to 4 on the pKa screen and 0 to 5 on the organic screen.
        int position = requireArguments().getInt(POSITION);
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();

        if (requireArguments().getInt(SCREEN) == 12) {
            JsonPkaParser parser = new JsonPkaParser(requireActivity());
            ArrayList<Acid> acids;
            switch (position) {
                case 0:
                    acids = parser.getInorganicList();
                    break;
                case 1:
                    acids = parser.getOrganicList();
                    break;
                case 2:
                    acids = parser.getCompoundList();
                    break;
                case 3:
                    acids = parser.getAlcoholList();
                    break;
                // Every position other than 0 to 3 gets the nitrogen list.
                default:
                    acids = parser.getNitrogenList();
            }
            for (Acid acid : acids)
                rows.add(row(acid.imageLocation, acid.name, acid.pka));
        } else {
            try {
                for (OrganicFunction organicFunction : new JsonOrganicFunctionParser(requireActivity()).getOrganicFunctionList()) {
                    // The type is matched by exact string equality, so the data's type text must
                    // match ORGANIC_TYPES exactly.
                    if (organicFunction.type.equals(ORGANIC_TYPES[position]))
                        rows.add(row(organicFunction.imageLocation, organicFunction.name, null));
                }
            } catch (JSONException e) {
                // On a parse failure, the rows gathered before it are still shown.
                e.printStackTrace();
            }
        }

        ((ListView) view.findViewById(R.id.list)).setAdapter(new ReferenceAdapter(requireActivity(), rows));
        return view;
    }

    /**
     * The value is null for organic molecules, which have no number to show.
     */
    private static HashMap<String, String> row(String icon, String name, String value) {
        HashMap<String, String> row = new HashMap<>();
        row.put("icon", icon);
        row.put("name", name);
        row.put("value", value);
        return row;
    }
}
