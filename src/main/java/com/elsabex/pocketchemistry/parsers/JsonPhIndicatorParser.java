/*
 * Loads the raw ph_indicators JSON resource and turns its "pH_indicators" array into PhIndicator
 * objects whose name, image location and range are kept as strings. getPhIndicatorList calls the
 * private getJSONObject, which reads and parses the whole resource again on each call.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.PhIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPhIndicatorParser {

	private final Context context;

	public JsonPhIndicatorParser(Context context) {
		this.context = context;
	}

	private JSONObject getJSONObject() {
		JSONObject jsonObject = null;
		String data = null;

		try {
			// Reads the resource with a single read into a buffer sized by available(), then
			// decodes it as UTF-8; an IOException is printed and leaves data null.
			InputStream is = context.getResources().openRawResource(
					R.raw.ph_indicators);
			int size = is.available();
			byte[] buffer = new byte[size];
            //noinspection ResultOfMethodCallIgnored
			is.read(buffer);
			is.close();
			data = new String(buffer, StandardCharsets.UTF_8);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		try {
			jsonObject = new JSONObject(data);
		} catch (JSONException ignored) {
		}

		return jsonObject;
	}

	public ArrayList<PhIndicator> getPhIndicatorList() {

		ArrayList<PhIndicator> indicatorList = new ArrayList<>();
		PhIndicator phIndicator;

		JSONObject jsonObject = getJSONObject();
		JSONArray jsonArray;

		// Any JSONException stops the loop and returns the entries already added, so if the third
		// entry lacks "Range" the list holds the first two.
		try {
			jsonArray = jsonObject.getJSONArray("pH_indicators");
			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);
				phIndicator = new PhIndicator();
				phIndicator.name = jsonObject.getString("Name");
				phIndicator.imageLocation = jsonObject.getString("imageLocation");
				phIndicator.range = jsonObject.getString("Range");
				indicatorList.add(phIndicator);
			}
		} catch (JSONException ignored) {
		}
		return indicatorList;
	}
}
