/*
 * Binds a list of string maps to bond_energy_item rows of a list view. For each row it looks up
 * every key in KEYS in the row's map and puts the value into the text view whose id sits at the
 * same index in IDS. A layout that lacks some of those views skips them, so one adapter serves
 * layouts with one column or five. The list's offered row view is reused when there is one.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsabex.pocketchemistry.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bond energy rows: "type"/"value" on a phone, "type1"…"type5"/"value1"…"value5" side by side on a
 * tablet, as BondEnergyFragment fills them; a key the row lacks shows nothing.
 */
public class BondEnergyAdapter extends BaseAdapter {
    /**
     * KEYS and IDS are parallel arrays: index i of one matches index i of the other. They must
     * change together and stay the same length, since the loop in getView runs over KEYS and
     * indexes IDS.
     */
    private static final String[] KEYS = {"type", "value", "type1", "value1", "type2", "value2", "type3", "value3",
            "type4", "value4", "type5", "value5"};
    private static final int[] IDS = {R.id.type, R.id.value, R.id.type1, R.id.value1, R.id.type2, R.id.value2,
            R.id.type3, R.id.value3, R.id.type4, R.id.value4, R.id.type5, R.id.value5};

    private final Context context;
    private final ArrayList<HashMap<String, String>> bonds;

    public BondEnergyAdapter(Context context, ArrayList<HashMap<String, String>> bonds) {
        this.context = context;
        this.bonds = bonds;
    }

    @Override
    public int getCount() {
        return bonds.size();
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        return bonds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.bond_energy_item, parent, false);
        for (int i = 0; i < KEYS.length; i++) {
            TextView column = row.findViewById(IDS[i]);
            // findViewById returns null for an id the inflated layout does not contain. This check
            // skips such columns instead of failing.
            if (column != null)
                column.setText(bonds.get(position).get(KEYS[i]));
        }
        return row;
    }
}
