/*
 * Lists IR band objects in ir_range_item rows, using positions as ids. getView inflates or reuses
 * a row, fills range, assignment and intensity through bind, and sets the group column itself.
 * Subclasses reuse context, bands and bind with a layout of their own.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.IR;

import java.util.ArrayList;

/**
 * IR bands in the order of the list (IrFragment sorts it by range): range, assignment, intensity
 * and class.
 */
public class IrRangeAdapter extends BaseAdapter {
    /**
     * Protected so that IrFunctionAdapter can inflate its own layout and compare a band with its
     * neighbour.
     */
    protected final Context context;
    protected final ArrayList<IR> bands;

    public IrRangeAdapter(Context context, ArrayList<IR> bands) {
        this.context = context;
        this.bands = bands;
    }

    @Override
    public int getCount() {
        return bands.size();
    }

    @Override
    public IR getItem(int position) {
        return bands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.ir_range_item, parent, false);
        // Any layout passed to bind must contain range, assignment and intensity text views.
        // Otherwise findViewById gives null and setText throws a NullPointerException.
        bind(row, bands.get(position));
        ((TextView) row.findViewById(R.id.group)).setText(bands.get(position).group);
        return row;
    }

    /**
     * Fills the columns both row layouts have.
     */
    protected void bind(View row, IR band) {
        ((TextView) row.findViewById(R.id.range)).setText(band.range);
        ((TextView) row.findViewById(R.id.assignment)).setText(band.assignment);
        ((TextView) row.findViewById(R.id.intensity)).setText(band.intensity);
    }
}
