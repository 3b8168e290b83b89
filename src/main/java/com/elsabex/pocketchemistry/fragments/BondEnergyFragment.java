/*
 * Builds the bond-energy screen from the hydrogen, carbon, oxygen, nitrogen and other bond lists
 * that JsonBondParser returns. onCreateView loads the five lists and turns them into rows of
 * string maps in one of two shapes. When AppUtil.isTablet is true, it builds one combined table
 * whose row i carries the i-th bond of every category under numbered keys. Otherwise it builds one
 * list per category under the plain keys. The inflated layout then picks the display: with the
 * segmented radio group, the chosen category's list is swapped into the ListView on each
 * selection; without it, the combined rows are shown.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.BondEnergyAdapter;
import com.elsabex.pocketchemistry.models.Bond;
import com.elsabex.pocketchemistry.parsers.JsonBondParser;
import com.elsabex.pocketchemistry.utils.AppUtil;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class BondEnergyFragment extends Fragment {

    /**
     * Keys for the row maps. The plain pair is used by the per-category lists, and the numbered
     * pairs name the combined table's columns: 1 for H, 2 for C, 3 for O, 4 for N and 5 for other
     * bonds.
     */
    private static final String VALUE = "value";
    private static final String TYPE = "type";
    private static final String VALUE1 = "value1";
    private static final String TYPE1 = "type1";
    private static final String VALUE2 = "value2";
    private static final String TYPE2 = "type2";
    private static final String VALUE3 = "value3";
    private static final String TYPE3 = "type3";
    private static final String VALUE4 = "value4";
    private static final String TYPE4 = "type4";
    private static final String VALUE5 = "value5";
    private static final String TYPE5 = "type5";
    /**
     * Parsed bonds per category, reassigned on every onCreateView.
     */
    private ArrayList<Bond> hList;
    private ArrayList<Bond> cList;
    private ArrayList<Bond> oList;
    private ArrayList<Bond> nList;
    private ArrayList<Bond> otherList;

    /**
     * Combined tablet rows; the five lists below hold the per-category rows for the segmented
     * view. They are final and reused, so they are cleared before every rebuild.
     */
    private final ArrayList<HashMap<String, String>> listItem = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> hlistItem = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> clistItem = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> olistItem = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> nlistItem = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> otherlistItem = new ArrayList<>();
    /**
     * Kept as a field so the radio listener can swap adapters on the same ListView.
     */
    private ListView listView;

    public static BondEnergyFragment newInstance()
    {
        return new BondEnergyFragment();
    }

    public BondEnergyFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.bond_energy, container, false);

        try
        {
            // Each category comes from its own JsonBondParser instance built on the hosting
            // activity.
            hList = new JsonBondParser(getActivity()).getHBondEnergyList();
            cList = new JsonBondParser(getActivity()).getCBondEnergyList();
            oList = new JsonBondParser(getActivity()).getOBondEnergyList();
            nList = new JsonBondParser(getActivity()).getNBondEnergyList();
            otherList = new JsonBondParser(getActivity()).getOtherBondEnergyList();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fragment on the back stack can have its view recreated while the instance and these
        // final lists survive, so without clearing, each recreation would append a second copy of
        // every row.
        listItem.clear();
        hlistItem.clear();
        clistItem.clear();
        olistItem.clear();
        nlistItem.clear();
        otherlistItem.clear();

        // The row shape built here depends on AppUtil.isTablet, while the list shown depends on
        // whether the layout holds the radio group below. The two have to agree, because the rows
        // of the shape not chosen here stay empty.
        if (AppUtil.isTablet(requireActivity()))
        {
            // The carbon list sets the row count. With 12 C bonds and 8 H bonds, rows 0–11 each
            // get C columns and rows 0–7 also get H columns, while rows 8–11 have no TYPE1 or
            // VALUE1 key at all rather than empty strings. Bonds of any other list past the carbon
            // count are placed in no row.
            for ( int i = 0 ; i < cList.size() ; i++)
            {

                HashMap<String, String> temp = new HashMap<>();

                // put all  c bonds
                Bond cBond = cList.get(i);
                temp.put( TYPE2, cBond.getType());
                temp.put( VALUE2, cBond.getEnergy());

                // get all h bonds
                if (i < hList.size() )
                {
                    Bond hBond = hList.get(i);
                    temp.put( TYPE1, hBond.getType());
                    temp.put( VALUE1, hBond.getEnergy());
                }

                // get all o bonds
                if (i < oList.size() )
                {
                    Bond oBond = oList.get(i);
                    temp.put( TYPE3, oBond.getType());
                    temp.put( VALUE3, oBond.getEnergy());
                }

                // get all n bonds
                if (i < nList.size() )
                {
                    Bond nBond = nList.get(i);
                    temp.put( TYPE4, nBond.getType());
                    temp.put( VALUE4, nBond.getEnergy());
                }

                // get all other bonds
                if (i < otherList.size() )
                {
                    Bond otherBond = otherList.get(i);
                    temp.put( TYPE5, otherBond.getType());
                    temp.put( VALUE5, otherBond.getEnergy());
                }

                listItem.add(temp);
            }

        } else {

            // One map per bond, in parser order, with the same two keys for every category, which
            // lets the same BondEnergyAdapter display any of the five lists.
            for ( int i = 0 ; i < hList.size() ; i++)
            {
                HashMap<String, String> temp = new HashMap<>();

                Bond hBond = hList.get(i);
                temp.put(TYPE, hBond.getType());
                temp.put(VALUE, hBond.getEnergy());

                hlistItem.add(temp);
            }

            for ( int i = 0 ; i < cList.size() ; i++)
            {
                HashMap<String, String> temp = new HashMap<>();

                Bond cBond = cList.get(i);
                temp.put(TYPE, cBond.getType());
                temp.put(VALUE, cBond.getEnergy());

                clistItem.add(temp);
            }

            for ( int i = 0 ; i < oList.size() ; i++)
            {
                HashMap<String, String> temp = new HashMap<>();

                Bond oBond = oList.get(i);
                temp.put(TYPE, oBond.getType());
                temp.put(VALUE, oBond.getEnergy());

                olistItem.add(temp);
            }

            for ( int i = 0 ; i < nList.size() ; i++)
            {
                HashMap<String, String> temp = new HashMap<>();

                Bond nBond = nList.get(i);
                temp.put(TYPE, nBond.getType());
                temp.put(VALUE, nBond.getEnergy());

                nlistItem.add(temp);
            }

            for ( int i = 0 ; i < otherList.size() ; i++)
            {
                HashMap<String, String> temp = new HashMap<>();

                Bond other = otherList.get(i);
                temp.put(TYPE, other.getType());
                temp.put(VALUE, other.getEnergy());

                otherlistItem.add(temp);
            }
        }

        listView = view.findViewById(R.id.list);

        if (view.findViewById(R.id.radioGroup) != null) {

            BondEnergyAdapter arrayAdapter;

            SegmentedGroup radioGroup = view.findViewById(R.id.radioGroup);
            radioGroup.setTintColor(ContextCompat.getColor(requireActivity(),R.color.orange));
            // Hydrogen is checked before the listener is attached, so this does not fire it, and
            // the matching adapter is set by hand just below.
            radioGroup.check(R.id.radio_h);

            arrayAdapter =  new BondEnergyAdapter (getActivity(), hlistItem);
            listView.setAdapter(arrayAdapter);

            // Each selection builds a new adapter over that category's prepared list; a checked id
            // outside the five cases leaves the current adapter in place.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

                switch (checkedId) {

                    case R.id.radio_h:
                        listView.setAdapter(new BondEnergyAdapter(getActivity(), hlistItem));
                        break;
                    case R.id.radio_c:
                        listView.setAdapter(new BondEnergyAdapter(getActivity(), clistItem));
                        break;
                    case R.id.radio_o:
                        listView.setAdapter(new BondEnergyAdapter(getActivity(), olistItem));
                        break;
                    case R.id.radio_n:
                        listView.setAdapter(new BondEnergyAdapter(getActivity(), nlistItem));
                        break;
                    case R.id.radio_other:
                        listView.setAdapter(new BondEnergyAdapter(getActivity(), otherlistItem));
                        break;
                }
            });


        } else {

            // Without the segmented control, the combined rows built in the tablet branch are
            // shown.
            BondEnergyAdapter arrayAdapter =  new BondEnergyAdapter (getActivity(), listItem);
            listView.setAdapter(arrayAdapter);
        }

        return view;
    }



}
