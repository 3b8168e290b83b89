/*
 * Feeds an expandable list from a list of BufferSolution objects. Each buffer is one group with
 * exactly one child, and both are the same BufferSolution at the group's index. Group rows show
 * usageName and pHRange. The child row formats pka and pkaVariation through string resources and
 * shows the full name. Children cannot be selected, and ids are plain positions rather than stable
 * ids.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.BufferSolution;

import java.util.ArrayList;

/**
 * Buffers as groups (usage name and useful pH range), each with one child: pKa at 25 °C,
 * d(pKa)/dT and the full name.
 */
public class BufferSolutionExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final ArrayList<BufferSolution> buffers;

    public BufferSolutionExpandableListAdapter(Context context, ArrayList<BufferSolution> buffers) {
        this.context = context;
        this.buffers = buffers;
    }

    @Override
    public int getGroupCount() {
        return buffers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, so childPosition is always 0 in the calls below and
        // goes unused.
        return 1;
    }

    @Override
    public BufferSolution getGroup(int groupPosition) {
        return buffers.get(groupPosition);
    }

    @Override
    public BufferSolution getChild(int groupPosition, int childPosition) {
        // The child returns the same object as its group, because the single child row only shows
        // more fields of that buffer.
        return buffers.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the child position, so every child gets id 0. Ids are therefore distinct
        // only within a group, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.buffer_solution_group, parent, false);
        ((TextView) view.findViewById(R.id.name)).setText(buffers.get(groupPosition).usageName);
        ((TextView) view.findViewById(R.id.range)).setText(buffers.get(groupPosition).pHRange);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.buffer_solution_child, parent, false);
        BufferSolution buffer = buffers.get(groupPosition);
        ((TextView) view.findViewById(R.id.pka)).setText(context.getString(R.string.buffer_pka, buffer.pka));
        ((TextView) view.findViewById(R.id.value)).setText(context.getString(R.string.buffer_pka_variation, buffer.pkaVariation));
        ((TextView) view.findViewById(R.id.name)).setText(buffer.name);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
