/*
 * Fills a ListView row for each map in a list with a steric number, lone pairs, notation,
 * geometry, a drawable looked up by name, and an example. getView inflates a row only when no
 * recycled view is passed in. It finds the row's children through the tag-cached ViewHolder
 * lookup, then sets the text. Plain fields go through Html.fromHtml, while notation and example go
 * through displayFormula, which turns digits into subscripts.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsabex.pocketchemistry.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BondGeometryAdapter extends BaseAdapter {
	/**
	 * Row data, held by reference. Each map is read with the six key constants below, and a
	 * missing key yields null.
	 */
	private final ArrayList<HashMap<String, String>> listItem;
	private final Context context;
	
	private static final String STERIC_NUMBER = "steric number";
    private static final String LONE_PAIR = "lone pair";
    private static final String NOTATION = "notation";
    private static final String GEOMETRY = "geometry";
    private static final String GEOMETRY_STRUCTURE = "geometry structure";
    private static final String EXAMPLE = "example";

	public BondGeometryAdapter(Context context, ArrayList<HashMap<String, String>> listItem) {
		this.context = context;
		this.listItem = listItem;
	}

	@Override
	public int getCount() {
		return listItem.size();
	}

	@Override
	public HashMap<String, String> getItem(int pos) {
		return listItem.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}
	
	@Override
	public View getView(int pos, View view, ViewGroup parent) {
		if (view == null) {
			// Inflating against the parent without attaching lets the row take layout params
			// suited to the list, while the list itself adds the row.
			view = LayoutInflater.from(context).inflate(R.layout.bond_geometry_item, parent, false);
		}

		TextView textViewStericNumber = ViewHolder.get(view, R.id.stericNumber);
        TextView textViewLonePair = ViewHolder.get(view, R.id.lonePair);
        TextView textViewNotation = ViewHolder.get(view, R.id.notation);
        TextView textViewGeometry = ViewHolder.get(view, R.id.geometry);
        ImageView imageViewGeometryStructure = ViewHolder.get(view, R.id.icon);
        TextView textViewExample = ViewHolder.get(view, R.id.example);
       

		HashMap<String, String> map = getItem(pos);

        textViewStericNumber.setText(Html.fromHtml(map.get(STERIC_NUMBER)));
        textViewLonePair.setText(Html.fromHtml(map.get(LONE_PAIR)));
        this.displayFormula(map.get(NOTATION), textViewNotation);
        textViewGeometry.setText(Html.fromHtml(map.get(GEOMETRY)));
        this.displayImage(map.get(GEOMETRY_STRUCTURE), imageViewGeometryStructure);
        this.displayFormula(map.get(EXAMPLE), textViewExample);
		return view;
	}
	
	/**
	 * Resolves the drawable from its resource name at runtime. A null name leaves the ImageView
	 * untouched.
	 */
	private void displayImage(String imgName, ImageView imgView) {
		if (imgName != null) {
            imgView.setImageResource(context.getApplicationContext().getResources().
                    getIdentifier(imgName,
                            "drawable",
                            context.getApplicationContext().getPackageName()));
        }
	}
	
	/**
	 * Builds HTML in which each digit after the first letter is subscripted, while the leading
	 * characters, such as a coefficient, stay plain. Each space becomes a line break. The formula
	 * must contain a letter, or the scan for the first letter runs past the end. For example,
	 * "2H2O" gives i=1, so "2H" is appended, then the 2 is subscripted and O appended:
	 * 2H<sub>2</sub>O. A null formula clears the view.
	 */
	private void displayFormula(String formula, TextView tv) {
		StringBuilder formatChem = new StringBuilder();
		if (formula!=null) {
			int i=0;
			while (!Character.isLetter(formula.charAt(i))) i++;
			if(i>0) {
				formatChem.append(formula.substring(0, i + 1));
			}
			else {
				formatChem.append(formula.charAt(0));
			}
			for(i++;i<formula.length();i++) {
				if (Character.isDigit(formula.charAt(i))) {
					formatChem.append("<small><sub>").append(formula.charAt(i)).append("</sub></small>");
				} 
				else {
					formatChem.append(formula.charAt(i));
				}
			}
			tv.setText(Html.fromHtml(formatChem.toString().replace(" ", "<br>")));
			formatChem.delete(0, formatChem.length());
		}
		else {
			tv.setText("");
		}
	}
	
	/**
	 * Caches each child view in a SparseArray kept as the row view's tag, so findViewById runs
	 * once per id per row view. The row's tag must not be used for anything else.
	 */
	public static class ViewHolder {
		@SuppressWarnings("unchecked")
		public static <T extends View> T get(View view, int id) {
			SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
			if (viewHolder == null) {
				viewHolder = new SparseArray<>();
				view.setTag(viewHolder);
			}
			View childView = viewHolder.get(id);
			if (childView == null) {
				childView = view.findViewById(id);
				viewHolder.put(id, childView);
			}
			return (T) childView;
		}
	}
}
