/*
 * Fills ListView rows of NMR data from maps of icon names and values. On a tablet, the row layout
 * is chosen between a carbon and a proton version by isHnmr, and it shows up to four icon/value
 * columns from keys icon1..icon4 and value1..value4. On other devices, a single column reads icon
 * and value. Icons are resolved by drawable name and scaled through AppUtil, and child views are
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

public class NmrAdapter extends BaseAdapter {
	private final ArrayList<HashMap<String, String>> listItem;
	private final Context context;
	/**
	 * Picks nmr_h_item when true and nmr_c_item when false, and only on tablets.
	 */
	private final boolean isHnmr;

	private static final String ICON = "icon";
	private static final String VALUE = "value";

	private static final String ICON1 = "icon1";
	private static final String VALUE1 = "value1";

	private static final String ICON2 = "icon2";
	private static final String VALUE2 = "value2";

	private static final String ICON3 = "icon3";
	private static final String VALUE3 = "value3";

	private static final String ICON4 = "icon4";
	private static final String VALUE4 = "value4";

	public NmrAdapter(Context context, ArrayList<HashMap<String, String>> listItem, boolean isHnmr) {
		this.context = context;
		this.listItem = listItem;
		this.isHnmr = isHnmr;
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
			// The layout is fixed when a row is first inflated, while the columns are read after a
			// second isTablet check below. Both checks must agree, or the ids looked up will not
			// exist in the row.
			if (AppUtil.isTablet(context)) {
				if (!isHnmr) {
					view = LayoutInflater.from(context).inflate(R.layout.nmr_c_item, parent, false);
				} else {
					view = LayoutInflater.from(context).inflate(R.layout.nmr_h_item, parent, false);
				}
			} else {
				view = LayoutInflater.from(context).inflate(R.layout.nmr_item, parent, false);
			}
		}

		HashMap<String, String> map = getItem(pos);

		if (AppUtil.isTablet(context)) {
			ImageView iconImg1 = ViewHolder.get(view, R.id.icon1);
			TextView valueText1 = ViewHolder.get(view, R.id.value1);

			ImageView iconImg2 = ViewHolder.get(view, R.id.icon2);
			TextView valueText2 = ViewHolder.get(view, R.id.value2);

			ImageView iconImg3 = ViewHolder.get(view, R.id.icon3);
			TextView valueText3 = ViewHolder.get(view, R.id.value3);

			// Stays null when the inflated layout has no fourth column, because findViewById then
			// returns null and the null check further down skips that column.
			ImageView iconImg4 = null;
			TextView valueText4 = null;
			try {
				iconImg4 = ViewHolder.get(view, R.id.icon4);
				valueText4 = ViewHolder.get(view, R.id.value4);
			} catch (Exception ignored) {
			}

			displayImage(map.get(ICON1), iconImg1);
			valueText1.setText(map.get(VALUE1));

			displayImage(map.get(ICON2), iconImg2);
			valueText2.setText(map.get(VALUE2));

			displayImage(map.get(ICON3), iconImg3);
			valueText3.setText(map.get(VALUE3));

			if (valueText4 != null) {
				displayImage(map.get(ICON4), iconImg4);
				// Unlike the first three columns, the fourth is cleared explicitly when the map
				// has no value for it.
				if (map.get(VALUE4) != null) {
					valueText4.setText(map.get(VALUE4));
				} else {
					valueText4.setText("");
				}
			}
		} else {
			ImageView iconImg = ViewHolder.get(view, R.id.icon);
			TextView valueText = ViewHolder.get(view, R.id.value);
			displayImage(map.get(ICON), iconImg);
			valueText.setText(map.get(VALUE));
		}
		return view;
	}

	/**
	 * A null name shows the empty drawable instead of leaving a recycled row's earlier icon. Both
	 * branches then call AppUtil.scaleLinearImage with other8 and 125, so filled and empty cells
	 * are scaled the same way.
	 */
	private void displayImage(String imgName, ImageView imgView) {
		if (imgName != null) {
			imgView.setImageResource(context.getApplicationContext().getResources().
					getIdentifier(imgName,
							"drawable",
							context.getApplicationContext().getPackageName()));
			AppUtil.scaleLinearImage(context, imgView, R.drawable.other8, 125);
		} else {
			imgView.setImageResource(R.drawable.empty);
			AppUtil.scaleLinearImage(context, imgView, R.drawable.other8, 125);
		}
	}
	
	/**
	 * The same tag-based child cache as the other adapters: one findViewById per id per row view,
	 * stored in a SparseArray on the row's tag.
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
