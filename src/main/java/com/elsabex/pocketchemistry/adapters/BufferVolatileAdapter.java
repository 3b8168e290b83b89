/*
 * Shows BufferExample entries in a RecyclerView using the buffer_solution_volatile_item layout,
 * binding only each entry's pH range and description. Views are found once per holder in its
 * constructor and refilled on every bind.
 */
package com.elsabex.pocketchemistry.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.BufferExample;

import java.util.ArrayList;

public class BufferVolatileAdapter extends RecyclerView.Adapter<BufferVolatileAdapter.ViewHolder> {
	private final ArrayList<BufferExample> listItem;

	public BufferVolatileAdapter(ArrayList<BufferExample> listItem) {
		this.listItem = listItem;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.buffer_solution_volatile_item, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Both fields are overwritten on every bind, so a reused holder drops the text of the
		// position it showed before.
		holder.pHRange.setText(listItem.get(position).pHRange);
		holder.description.setText(listItem.get(position).description);
	}

	@Override
	public int getItemCount() {
		return listItem.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		final TextView pHRange;
		final TextView description;

		public ViewHolder(View itemView) {
			super(itemView);
			pHRange = itemView.findViewById(R.id.ph_range);
			description = itemView.findViewById(R.id.description);
		}
	}
}
