/*
 * Fills ListView rows that show coupling patterns, each map giving a structure image, a name and a
 * multiplet image. Phones show one set per row from the keys ending in 1. Tablets also fill a
 * second set from the keys ending in 2, so the layout inflated there must provide structure2,
 * name2 and multiplet2. Images are resolved from drawable names at runtime, and children are
 * cached on the row's tag by ViewHolder.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class NmrCouplingAdapter extends BaseAdapter {
	private final ArrayList<HashMap<String, String>> listItem;
	private final Context context;
	
	private static final String NAME1 = "name1";
	private static final String STRUCTURE1 = "structure1";
	private static final String MULTIPLET1 = "multiplet1";

	private static final String NAME2 = "name2";
	private static final String STRUCTURE2 = "structure2";
	private static final String MULTIPLET2 = "multiplet2";

	public NmrCouplingAdapter(Context context, ArrayList<HashMap<String, String>> listItem) {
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
			// One layout resource name is inflated on every device. Whether the second set is
			// filled depends only on the isTablet check below.
			view = LayoutInflater.from(context).inflate(R.layout.nmr_coupling_item, parent, false);
		}

		ImageView structure1 = ViewHolder.get(view, R.id.structure1);
		TextView name1 = ViewHolder.get(view, R.id.name1);
		ImageView multiplet1 = ViewHolder.get(view, R.id.multiplet1);

		HashMap<String, String> map = getItem(pos);

		displayImage(map.get(STRUCTURE1), structure1);
		name1.setText(map.get(NAME1));
		displayImage(map.get(MULTIPLET1), multiplet1);

		// On other devices the second-set views are never looked up, so that layout need not
		// contain them.
		if (AppUtil.isTablet(context)) {
			ImageView structure2 = ViewHolder.get(view, R.id.structure2);
			TextView name2 = ViewHolder.get(view, R.id.name2);
			ImageView multiplet2 = ViewHolder.get(view, R.id.multiplet2);

			displayImage(map.get(STRUCTURE2), structure2);
			name2.setText(map.get(NAME2));
			displayImage(map.get(MULTIPLET2), multiplet2);
		}
		return view;
	}

	/**
	 * A null name clears the image. Only names containing "structure" are scaled, using structure_ddd
	 * as the reference and the width from nmr_coupling_structure_width.
	 */
	private void displayImage(String imgName, ImageView imgView) {
		if (imgName != null) {
			imgView.setImageResource(context.getApplicationContext().getResources().
					getIdentifier(imgName,
							"drawable",
							context.getApplicationContext().getPackageName()));
		} else {
			// Clearing matters because rows are recycled. Without it, a row with no image would
			// keep the previous row's drawable.
			imgView.setImageDrawable(null);
		}
		// The check runs after the image is set, so the scaling applies to the new drawable.
		if (imgName != null && imgName.contains("structure")) {
			AppUtil.scaleLinearImage(context, imgView, R.drawable.structure_ddd,
					context.getResources().getInteger(R.integer.nmr_coupling_structure_width));
		}
	}

	/**
	 * Tag-cached child lookup as in the other adapters. The first call on a row view creates the
	 * SparseArray and stores it as the tag.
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
