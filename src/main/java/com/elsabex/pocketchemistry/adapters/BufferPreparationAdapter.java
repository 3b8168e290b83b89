/*
 * Binds a list of BufferExample objects into a RecyclerView, one buffer_solution_item row per
 * entry, showing the name, pH range, both solutions and the preparation text. The ViewHolder looks
 * up its five TextViews once when it is created, and onBindViewHolder only copies fields into
 * them.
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

public class BufferPreparationAdapter extends RecyclerView.Adapter<BufferPreparationAdapter.ViewHolder> {
	/**
	 * Held by reference. Changes to it appear only after the RecyclerView is told through the
	 * adapter's notify methods.
	 */
	private final ArrayList<BufferExample> bufferExamples;

	public BufferPreparationAdapter(ArrayList<BufferExample> bufferExamples) {
		this.bufferExamples = bufferExamples;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.buffer_solution_item, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		// All five fields are set on each bind, so a reused holder never shows text from its
		// previous position.
		holder.name.setText(bufferExamples.get(position).name);
		holder.pHRange.setText(bufferExamples.get(position).pHRange);
		holder.solutionA.setText(bufferExamples.get(position).solutionA);
		holder.solutionB.setText(bufferExamples.get(position).solutionB);
		holder.preparation.setText(bufferExamples.get(position).preparation);

	}

	@Override
	public int getItemCount() {
		return bufferExamples.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		final TextView name;
		final TextView pHRange;
		final TextView solutionA;
		final TextView solutionB;
		final TextView preparation;

		public ViewHolder(View itemView) {
			super(itemView);
			name = itemView.findViewById(R.id.name);
			pHRange = itemView.findViewById(R.id.range);
			solutionA = itemView.findViewById(R.id.solutionA);
			solutionB = itemView.findViewById(R.id.solutionB);
			preparation = itemView.findViewById(R.id.preparation);
		}
	}
}
