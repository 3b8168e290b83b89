/*
 * Lists NMR solvent reference shifts in a RecyclerView, one row per map with the solvent name and
 * its proton and carbon shift values. Consecutive rows for the same solvent are grouped by
 * printing the name only on the first of them.
 */
package com.elsabex.pocketchemistry.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NmrSolventAdapter extends RecyclerView.Adapter<NmrSolventAdapter.ViewHolder> {
	private ArrayList<HashMap<String, String>> listItem;

	private static final String SOLVENT_NAME = "solvent_name";
	private static final String SOLVENT_H = "solvent_h_shift";
	private static final String SOLVENT_C = "solvent_c_shift";


	public NmrSolventAdapter(ArrayList<HashMap<String, String>> listItem) {
		this.listItem = listItem;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.nmr_solvent_item, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.solventName.setText(listItem.get(position).get(SOLVENT_NAME));
		// Blanks the name when it equals the previous row's name. For names CDCl3, CDCl3, D2O, the
		// name shows at positions 0 and 2 only. Every map needs a solvent_name, since equals is
		// called on it.
		if (position > 0) {
			if (listItem.get(position).get(SOLVENT_NAME).
					equals(listItem.get(position - 1).get(SOLVENT_NAME))) {
				holder.solventName.setText("");
			} else {
				holder.solventName.setText(listItem.get(position).get(SOLVENT_NAME));
			}
 		} else {
			holder.solventName.setText(listItem.get(position).get(SOLVENT_NAME));
		}

		// Both shift values are set on every bind, so a reused holder never keeps another row's
		// numbers.
		holder.solventHValue.setText(listItem.get(position).get(SOLVENT_H));
		holder.solventCValue.setText(listItem.get(position).get(SOLVENT_C));

	}

	@Override
	public int getItemCount() {
		return listItem.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		final TextView solventName;
		final TextView solventHValue;
		final TextView solventCValue;

		public ViewHolder(View itemView) {
			super(itemView);
			solventName = itemView.findViewById(R.id.solventName);
			solventHValue = itemView.findViewById(R.id.solventHValue);
			solventCValue = itemView.findViewById(R.id.solventCValue);
		}
	}
}
