/*
 * Binds a list of string maps to ph_indicator_item rows, reading the keys icon, name and range
 * from each map. The icon value is resolved to a drawable id by name in the app's package on every
 * getView call. Because of this, renaming a drawable requires the same change in the data. Rows
 * are reused when the list offers one, and ids are positions.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsabex.pocketchemistry.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of pH indicators: the colour change image (a drawable named under "icon"), the name and
 * the turning range.
 */
public class PhIndicatorAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<HashMap<String, String>> indicators;

    public PhIndicatorAdapter(Context context, ArrayList<HashMap<String, String>> indicators) {
        this.context = context;
        this.indicators = indicators;
    }

    @Override
    public int getCount() {
        return indicators.size();
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        return indicators.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.ph_indicator_item, parent, false);
        HashMap<String, String> indicator = indicators.get(position);
        ((ImageView) row.findViewById(R.id.icon)).setImageResource(
                context.getResources().getIdentifier(indicator.get("icon"), "drawable", context.getPackageName()));
        ((TextView) row.findViewById(R.id.name)).setText(indicator.get("name"));
        ((TextView) row.findViewById(R.id.range)).setText(indicator.get("range"));
        return row;
    }
}
