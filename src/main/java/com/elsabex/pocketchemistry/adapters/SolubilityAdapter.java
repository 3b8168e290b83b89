/*
 * Binds a list of Salt objects to solubility_item rows of a RecyclerView. Cation and anion are set
 * as plain text, and the formula is passed to AppUtil.displayFormula together with its view. The
 * solubility goes through AppUtil.mathFormater and is then parsed as HTML, so whatever markup
 * mathFormater produces is rendered.
 */
package com.elsabex.pocketchemistry.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.Salt;
import com.elsabex.pocketchemistry.utils.AppUtil;

import java.util.ArrayList;

/**
 * Rows of the solubility table, in the order of the list, which SolubilityFragment sorts.
 */
public class SolubilityAdapter extends RecyclerView.Adapter<SolubilityAdapter.ViewHolder> {
    private final ArrayList<Salt> salts;

    public SolubilityAdapter(ArrayList<Salt> salts) {
        this.salts = salts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the parent's context means the adapter needs no Context of its own.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.solubility_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Salt salt = salts.get(position);
        holder.cation.setText(salt.cation);
        holder.anion.setText(salt.anion);
        AppUtil.displayFormula(salt.formula, holder.formula);
        // The formatter's output is read as HTML, so tags in it are rendered rather than shown as
        // text.
        holder.solubility.setText(Html.fromHtml(AppUtil.mathFormater(salt.solubility)));
    }

    @Override
    public int getItemCount() {
        return salts.size();
    }

    /**
     * The four text views are looked up once per holder and reused for each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView cation, anion, formula, solubility;

        ViewHolder(View itemView) {
            super(itemView);
            cation = itemView.findViewById(R.id.cation);
            anion = itemView.findViewById(R.id.anion);
            formula = itemView.findViewById(R.id.formula);
            solubility = itemView.findViewById(R.id.solubility);
        }
    }
}
