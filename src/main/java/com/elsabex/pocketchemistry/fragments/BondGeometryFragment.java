/*
 * Shows the bond geometry table. The list from JsonBondParser's getBondGeometryList becomes one
 * string map per Bond, and BondGeometryAdapter displays those maps in the geometryList ListView.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.BondGeometryAdapter;
import com.elsabex.pocketchemistry.models.Bond;
import com.elsabex.pocketchemistry.parsers.JsonBondParser;

import java.util.ArrayList;
import java.util.HashMap;

public class BondGeometryFragment extends Fragment
{

    /**
     * Row map keys; GEOMETRY_STRUCTURE holds the bond's image location rather than display text.
     */
    private static final String GEOMETRY_STRUCTURE = "geometry structure";
    private static final String GEOMETRY = "geometry";
    private static final String STERIC_NUMBER = "steric number";
    private static final String LONE_PAIR = "lone pair";
    private static final String NOTATION = "notation";
    private static final String EXAMPLE = "example";
    /**
     * Final and reused when the view is recreated, which is why onCreateView clears it before
     * refilling.
     */
    private final ArrayList<HashMap<String, String>> listItem = new ArrayList<>();

    public static BondGeometryFragment newInstance()
    {
        return new BondGeometryFragment();
    }

    public BondGeometryFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bond_geometry, container, false);

        // getBondGeometryList declares no JSONException, so unlike the energy lists it needs no
        // try block.
        ArrayList<Bond> bgList = new JsonBondParser(getActivity()).getBondGeometryList();
        listItem.clear();

        // Rows keep parser order, each holding the six geometry fields of one Bond.
        for (int i=0 ; i<bgList.size() ; i++ )
        {
            HashMap<String, String> temp = new HashMap<>();

            Bond bond = bgList.get(i);
            temp.put(STERIC_NUMBER, bond.getStericNumber());
            temp.put(LONE_PAIR, bond.getLonePair());
            temp.put(NOTATION, bond.getNotation());
            temp.put(GEOMETRY, bond.getGeometry());
            temp.put(GEOMETRY_STRUCTURE, bond.getImageLocation());
            temp.put(EXAMPLE, bond.getExample());

            listItem.add(temp);
        }

        BondGeometryAdapter arrayAdapter = new BondGeometryAdapter(getActivity(), listItem);

        ListView listView = view.findViewById(R.id.geometryList);
        listView.setAdapter(arrayAdapter);

        return view;

    }



}
