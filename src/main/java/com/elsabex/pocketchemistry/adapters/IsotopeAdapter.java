/*
 * Lists isotopes in a RecyclerView and groups consecutive entries of the same element.
 * getItemViewType marks the first row of each run of equal names as 0 and the later rows as 1.
 * onBindViewHolder gives type 0 rows a top margin plus the name and proton count, and blanks those
 * fields on type 1 rows. Symbol, half-life and decay text go through small formatters that build
 * superscript HTML before Html.fromHtml.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.Isotope;

import java.util.ArrayList;

public class IsotopeAdapter extends RecyclerView.Adapter<IsotopeAdapter.ViewHolder> {
	private final ArrayList<Isotope> isotopes;
	private Context context;

	public IsotopeAdapter(Context context, ArrayList<Isotope> isotopeList) {
		this.context = context;
		this.isotopes = isotopeList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.isotope_item, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		Isotope isotope = isotopes.get(position);

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
		// Density converts dp to pixels. At density 2.0, the 16 dp margin becomes 32 px.
		final float scale = context.getResources().getDisplayMetrics().density;
		if (getItemViewType(position) == 0) {
			params.setMargins(0, (int) (16 * scale), 0, 0);
			holder.proton.setText(isotope.proton);
			holder.name.setText(isotope.name);
		} else {
			// Margins and texts are set in both branches, so a holder never keeps values from an
			// earlier bind.
			params.setMargins(0, 0, 0, 0);
			holder.proton.setText("");
			holder.name.setText("");
		}

		holder.itemView.setLayoutParams(params);
		this.displaySymbol(isotope.symbol, holder.symbol);
		holder.mass.setText(isotope.mass);
		holder.abundance.setText(isotope.abundance);
		this.displayHalflife(isotope.halfLife, holder.halflife);
		this.displayDecay(isotope.decay, holder.decay);
		holder.spin.setText(isotope.spin);

	}

	@Override
	public int getItemCount() {
		return isotopes.size();
	}

	@Override
	public int getItemViewType(int position) {
		Isotope isotope = isotopes.get(position);
		// Compares only with the row before. The same name appearing again after another element
		// starts a new group, and position 0 is always type 0.
		if (position > 0) {
			if (isotope.name.equals(isotopes.get(position - 1).name)) {
				return 1;
			}
		}
		return 0;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public final TextView name;
		public final TextView proton;
		public final TextView symbol;
		public final TextView mass;
		public final TextView abundance;
		public final TextView halflife;
		public final TextView decay;
		public final TextView spin;

		public ViewHolder(View itemView) {
			super(itemView);
			name = itemView.findViewById(R.id.name);
			proton = itemView.findViewById(R.id.proton);
			symbol = itemView.findViewById(R.id.symbol);
			mass = itemView.findViewById(R.id.mass);
			abundance = itemView.findViewById(R.id.abundance);
			halflife = itemView.findViewById(R.id.halflife);
			decay = itemView.findViewById(R.id.decay);
			spin = itemView.findViewById(R.id.spin);
		}
	}


	/**
	 * Superscripts every character before the first letter, so "12C" becomes <sup>12</sup>C. The
	 * symbol must contain a letter, and a null symbol clears the view.
	 */
	private void displaySymbol(String symbol, TextView tv) {
		StringBuilder formatChem = new StringBuilder();
		if (symbol != null) {
			int i = 0;
			while (!Character.isLetter(symbol.charAt(i))) i++;
			formatChem.append("<small><sup>").append(symbol.substring(0, i)).append("</sup></small>");
			formatChem.append(symbol.substring(i));
			tv.setText(Html.fromHtml(formatChem.toString().replace(" ", "\n")));
			formatChem.delete(0, formatChem.length());
		} else {
			tv.setText("");
		}
	}

	/**
	 * Raises '+' signs after the first character, and '-' signs unless they follow a '0', which
	 * keeps the sign of an x10 exponent plain for the next step. Text from the end of "x10" up to
	 * the following '%' becomes a superscript. With two occurrences, the first and last exponents
	 * are raised. Each exponent needs a following '%', or substring gets a -1 index. Example: "IT
	 * 5x10-2%" becomes IT 5x10<sup>-2</sup>%. Finally, ", " becomes a line break.
	 */
	private void displayDecay(String decay, TextView tv) {
		StringBuilder formatChem = new StringBuilder(),
				formatDecay = new StringBuilder();
		if (decay != null && decay.length() > 0) {
			formatDecay.append(decay.charAt(0));
			for (int i = 1; i < decay.length(); i++) {
				if (decay.charAt(i) == '+') {
					formatDecay.append("<small><sup>").append(decay.charAt(i)).append("</sup></small>");
				} else if (decay.charAt(i) == '-' && decay.charAt(i - 1) != '0') {
					formatDecay.append("<small><sup>").append(decay.charAt(i)).append("</sup></small>");
				} else {
					formatDecay.append(decay.charAt(i));
				}
			}
			if (decay.contains("x10")) {
				if (decay.indexOf("x10") == decay.lastIndexOf("x10")) {
					// Positions are searched in formatDecay rather than decay, because the tags
					// added above shift the indices.
					formatChem.append(formatDecay.substring(0, formatDecay.indexOf("x10") + 3))
							.
									append("<small><sup>")
							.append(formatDecay.substring(formatDecay.indexOf("x10") + 3, formatDecay.indexOf("%", formatDecay.indexOf("x10") + 3)))
							.
									append("</sup></small>")
							.append(formatDecay.substring(formatDecay.indexOf("%", formatDecay.indexOf("x10") + 3)));
				} else {
					formatChem.append(formatDecay.substring(0, formatDecay.indexOf("x10") + 3))
							.
									append("<small><sup>")
							.append(formatDecay.substring(formatDecay.indexOf("x10") + 3, formatDecay.indexOf("%")))
							.
									append("</sup></small>")
							.append(formatDecay.substring(formatDecay.indexOf("%"),
									formatDecay.lastIndexOf("x10") + 3))
							.
									append("<small><sup>")
							.append(formatDecay.substring(formatDecay.lastIndexOf("x10") + 3,
									formatDecay.indexOf("%", formatDecay.lastIndexOf("x10") + 3)))
							.
									append("</sup></small>")
							.append(formatDecay.substring(formatDecay.lastIndexOf("%")));
				}
			} else {
				// Without an exponent the marked-up text is used as is, and formatChem now refers
				// to the same builder.
				formatChem = formatDecay;
			}
			tv.setText(Html.fromHtml(formatChem.toString().replaceAll(", ", ",<br>")));
			formatDecay.delete(0, formatDecay.length());
		} else {
			tv.setText("");
		}
	}

	/**
	 * Rewrites a half-life that starts with a number in e-notation as a power of ten, so "4.5e9 y"
	 * becomes 4.5x10<sup>9</sup> y. The exponent is read up to the first space, so a space must
	 * follow it. Text that does not start with a digit, or has no 'e', is shown unchanged. Null or
	 * empty clears the view.
	 */
	private void displayHalflife(String halflife, TextView tv) {
		StringBuilder formatChem = new StringBuilder();
		if (halflife != null && halflife.length() > 0) {
			if (Character.isDigit(halflife.charAt(0))) {
				if (halflife.indexOf('e') > 0) {
					int eIndex = halflife.indexOf('e'),
							spaceIndex = halflife.indexOf(' ');
					formatChem.append(halflife.substring(0, eIndex))
							.append("x10").append("<small><sup>")
							.append(halflife.substring(eIndex + 1, spaceIndex)).append("</sup></small>")
							.append(halflife.substring(spaceIndex));

					tv.setText(Html.fromHtml(formatChem.
							toString()));
				} else {
					tv.setText(halflife);
				}
			} else {
				tv.setText(halflife);
			}
		} else {
			tv.setText("");
		}
	}
}
