/*
 * Extends IrRangeAdapter with its own row layout that adds a class header. Each row fills the
 * shared columns through bind and then sets the header. The header shows only on the first row of
 * a run of equal group values.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.IR;

import java.util.ArrayList;

/**
 * IR bands grouped by class (IrFragment sorts the list by group): a header names the class where
 * it changes.
 */
public class IrFunctionAdapter extends IrRangeAdapter {

    public IrFunctionAdapter(Context context, ArrayList<IR> bands) {
        super(context, bands);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.ir_function_item, parent, false);
        IR band = bands.get(position);
        bind(row, band);
        TextView header = row.findViewById(R.id.group);
        header.setText(band.group);
        // Example: groups A, A, B show headers on rows 0 and 2. Visibility is set on every call
        // because a reused row may carry the other state.
        header.setVisibility(position == 0 || !band.group.equals(bands.get(position - 1).group) ? View.VISIBLE : View.GONE);
        return row;
    }
}
