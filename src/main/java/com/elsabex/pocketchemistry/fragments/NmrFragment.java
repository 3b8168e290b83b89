/*
 * Builds one NMR page from JsonNmrParser, chosen by the position argument that newInstance stores.
 * Position 3 returns a RecyclerView of solvent rows. Every other position returns a ListView whose
 * rows come from sideBySide, after the entries are cut into columns by split or grouped by kind.
 * On a tablet, 13C shifts take three columns, coupling two, and 1H shifts one column per group; on
 * a phone each page is a single column.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.adapters.NmrAdapter;
import com.elsabex.pocketchemistry.adapters.NmrCouplingAdapter;
import com.elsabex.pocketchemistry.adapters.NmrSolventAdapter;
import com.elsabex.pocketchemistry.models.NMR;
import com.elsabex.pocketchemistry.parsers.JsonNmrParser;
import com.elsabex.pocketchemistry.utils.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * One page of the NMR screen, picked by position: 1H shifts, 13C shifts, coupling, solvents. On a
 * tablet the entries stand side by side in columns.
 */
public class NmrFragment extends Fragment {
    private static final String POSITION = "POSITION";

    public static NmrFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        NmrFragment fragment = new NmrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int position = requireArguments().getInt(POSITION);
        JsonNmrParser parser = new JsonNmrParser(requireActivity());
        boolean tablet = AppUtil.isTablet(requireActivity());

        // Solvent rows hold one solvent each and look the same on phone and tablet.
        if (position == 3) {
            ArrayList<HashMap<String, String>> rows = new ArrayList<>();
            for (NMR nmr : parser.getSolventList()) {
                HashMap<String, String> row = new HashMap<>();
                row.put("solvent_name", nmr.solventName);
                row.put("solvent_h_shift", nmr.solventHValue);
                row.put("solvent_c_shift", nmr.solventCValue);
                rows.add(row);
            }
            RecyclerView recyclerView = new RecyclerView(requireActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            recyclerView.setAdapter(new NmrSolventAdapter(rows));
            return recyclerView;
        }

        ListView listView = new ListView(requireActivity());
        if (position == 2) {
            List<HashMap<String, String>> multiplets = new ArrayList<>();
            for (NMR nmr : parser.getMultipletList()) {
                HashMap<String, String> entry = new HashMap<>();
                entry.put("structure", nmr.structure);
                entry.put("name", nmr.multipletName);
                entry.put("multiplet", nmr.multiplet);
                multiplets.add(entry);
            }
            // Keys are suffixed even with a single column, so the coupling adapter always reads
            // structure1, name1, multiplet1 and, on a tablet, the same keys ending in 2.
            listView.setAdapter(new NmrCouplingAdapter(requireActivity(), sideBySide(split(multiplets, tablet ? 2 : 1), true)));
        } else if (position == 0) {
            // The four 1H groups (methyl, methylene, methyne, other) each become one column on a
            // tablet.
            List<List<HashMap<String, String>>> groups = Arrays.asList(shifts(parser.getMethylList()),
                    shifts(parser.getMethyleneList()), shifts(parser.getMethyneList()), shifts(parser.getOtherList()));
            // On a phone the groups are merged in the same order into one column, and suffixed is
            // false, so the keys stay icon and value.
            if (!tablet) {
                List<HashMap<String, String>> all = new ArrayList<>();
                for (List<HashMap<String, String>> group : groups)
                    all.addAll(group);
                groups = Arrays.asList(all);
            }
            listView.setAdapter(new NmrAdapter(requireActivity(), sideBySide(groups, tablet), true));
        } else {
            // Covers position 1 and any other position not handled above, showing 13C shifts:
            // three suffixed columns on a tablet, one column with plain keys on a phone.
            listView.setAdapter(new NmrAdapter(requireActivity(), sideBySide(split(shifts(parser.getCNMRList()), tablet ? 3 : 1), tablet), false));
        }
        return listView;
    }

    private static List<HashMap<String, String>> shifts(ArrayList<NMR> nmrs) {
        List<HashMap<String, String>> entries = new ArrayList<>();
        for (NMR nmr : nmrs) {
            HashMap<String, String> entry = new HashMap<>();
            entry.put("icon", nmr.imageLocation);
            entry.put("value", nmr.value);
            entries.add(entry);
        }
        return entries;
    }

    /**
     * Cuts the entries into count columns of consecutive entries.
     */
    private static List<List<HashMap<String, String>>> split(List<HashMap<String, String>> entries, int count) {
        List<List<HashMap<String, String>>> columns = new ArrayList<>();
        // Column length is the entry count divided by count, rounded up: 10 entries in 3 columns
        // gives 4, so columns of 4, 4 and 2. With 4 entries it gives 2, so only 2 columns; no
        // entries give no columns.
        int size = (entries.size() + count - 1) / count;
        for (int i = 0; i < entries.size(); i += size)
            columns.add(entries.subList(i, Math.min(i + size, entries.size())));
        return columns;
    }

    /**
     * Row j holds entry j of each column, its keys suffixed with the column's number (1, 2, …)
     * when suffixed is true.
     */
    private static ArrayList<HashMap<String, String>> sideBySide(List<List<HashMap<String, String>>> columns, boolean suffixed) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (int k = 0; k < columns.size(); k++) {
            for (int j = 0; j < columns.get(k).size(); j++) {
                // A row is added the first time any column reaches index j. Because j climbs from
                // 0 in every column, rows.size() is never below j, so one add is enough.
                if (j == rows.size())
                    rows.add(new HashMap<>());
                for (String key : columns.get(k).get(j).keySet())
                    rows.get(j).put(suffixed ? key + (k + 1) : key, columns.get(k).get(j).get(key));
            }
        }
        return rows;
    }
}
