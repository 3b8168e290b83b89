/*
 * Feeds a RecyclerView from two parallel string arrays. names[i] is the row's text, and icons[i]
 * is the name of a drawable resource, looked up by name at bind time. Clicks go to the
 * RecyclerViewClickListener with the view and the holder's current adapter position. The row count
 * comes from names, so icons needs at least as many entries.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.utils.RecyclerViewClickListener;

/**
 * The home list: one row a screen, its icon (a drawable named in the icon array) and its name.
 */
public class MainListAdapter extends RecyclerView.Adapter<MainListAdapter.ViewHolder> {
    private final Context context;
    private final String[] names;
    private final String[] icons;
    private final RecyclerViewClickListener listener;

    public MainListAdapter(Context context, String[] names, String[] icons, RecyclerViewClickListener listener) {
        this.context = context;
        this.names = names;
        this.icons = icons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is set once per holder, and the position is read at click time rather than
        // captured. A recycled holder therefore reports the row it shows now. getAdapterPosition
        // gives NO_POSITION (-1) while the holder is not bound to a row.
        view.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(names[position]);
        // getIdentifier returns 0 when no drawable of that name exists in the app's package.
        holder.icon.setImageResource(context.getResources().getIdentifier(icons[position], "drawable", context.getPackageName()));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    /**
     * Holds the icon and name views, found once when the holder is created, so each bind skips the
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}
