/*
 * Binds Solvent objects to solvent_item rows. The name always shows, and eight value columns each
 * show or hide according to a static boolean flag of SolventFragment. The flags are read on every
 * getView call, so a changed flag shows up on rows bound after the change. The adapter keeps no
 * column state of its own.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.fragments.SolventFragment;
import com.elsabex.pocketchemistry.models.Solvent;

import java.util.ArrayList;

/**
 * Solvent rows: the name, then each optional column whose SolventFragment flag is set.
 */
public class SolventAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Solvent> solvents;

    public SolventAdapter(Context context, ArrayList<Solvent> solvents) {
        this.context = context;
        this.solvents = solvents;
    }

    @Override
    public int getCount() {
        return solvents.size();
    }

    @Override
    public Solvent getItem(int position) {
        return solvents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.solvent_item, parent, false);
        Solvent solvent = solvents.get(position);
        ((TextView) row.findViewById(R.id.name)).setText(solvent.name);
        // Each column's text is set even when the column is hidden. Visibility is set every time
        // because a reused row may have been bound under different flags.
        show(row, R.id.elutionValue, SolventFragment.elutionChecked, solvent.elution);
        show(row, R.id.viscosityValue, SolventFragment.viscosityChecked, solvent.viscosity);
        show(row, R.id.refractionValue, SolventFragment.refractionChecked, solvent.refraction);
        show(row, R.id.uvcutoffValue, SolventFragment.uvcutoffChecked, solvent.uvCutoff);
        show(row, R.id.densityValue, SolventFragment.densityChecked, solvent.density);
        show(row, R.id.polarityValue, SolventFragment.polarityChecked, solvent.polarity);
        show(row, R.id.boilingValue, SolventFragment.boilingChecked, solvent.boilingPoint);
        show(row, R.id.solubilityValue, SolventFragment.solubilityChecked, solvent.solubility);
        return row;
    }

    /**
     * The id must exist in solvent_item. A missing view makes setText throw a
     * NullPointerException.
     */
    private static void show(View row, int id, boolean checked, String value) {
        TextView column = row.findViewById(id);
        column.setText(value);
        column.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
