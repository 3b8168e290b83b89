/*
 * Reads the raw pka JSON resource and builds lists of Acid objects from one of five top-level
 * arrays: "Inorganics", "Organics", "Compounds", "Alcohols" and "Nitrogens". Each public getter
 * calls the private getJSONObject, which reads and parses the whole file again, and then walks its
 * own array. Inorganic entries fill only name and pKa, while the other four arrays also require
 * "imageLocation". All values are kept as strings.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.Acid;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPkaParser {

	private final Context context;

	public JsonPkaParser(Context context) {
		this.context = context;
	}

	/**
	 * Reads the resource with one read into a buffer sized by available() and decodes it as UTF-8;
	 * a parse failure is swallowed and returns null, and an IOException leaves data null.
	 */
	private JSONObject getJSONObject() {
		JSONObject jsonObject = null;
		String data = null;

		try {
			InputStream is = context.getResources().openRawResource(R.raw.pka);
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

	public ArrayList<Acid> getInorganicList() {
		ArrayList<Acid> inorganicList = new ArrayList<>();
		Acid acid;

		JSONObject jsonObject = getJSONObject();
		JSONArray jArray;
		// The jsonObject variable is reused: it holds the root until the array is taken, then each
		// entry in turn. A JSONException stops the loop, and the entries added so far are
		// returned.
		try {
			jArray = jsonObject.getJSONArray("Inorganics");
			for (int i = 0; i < jArray.length(); i++) {
				jsonObject = jArray.getJSONObject(i);

				acid = new Acid();
				acid.name = jsonObject.getString("Name");
				acid.pka = jsonObject.getString("pKa");
				inorganicList.add(acid);
			}
		} catch (JSONException ignored) {
		}
		return inorganicList;
	}

	public ArrayList<Acid> getOrganicList() {
		ArrayList<Acid> organicList = new ArrayList<>();
		Acid acid;

		JSONObject jsonObject = getJSONObject();
		JSONArray jArray;

		try {
			jArray = jsonObject.getJSONArray("Organics");
			for (int i = 0; i < jArray.length(); i++) {
				jsonObject = jArray.getJSONObject(i);
				acid = new Acid();
				acid.name = jsonObject.getString("Name");
				acid.pka = jsonObject.getString("pKa");
				// Unlike the inorganic case, an organic entry without "imageLocation" throws here,
				// so that entry and every entry after it are left out.
				acid.imageLocation = jsonObject.getString("imageLocation");

				organicList.add(acid);
			}
		} catch (JSONException ignored) {
		}
		return organicList;
	}

	public ArrayList<Acid> getCompoundList() {

		ArrayList<Acid> compoundList = new ArrayList<>();
		Acid acid;

		JSONObject jsonObject = getJSONObject();
		JSONArray jArray;

		// The remaining getters follow the same pattern with only the array key changed,
		// "Compounds" here, and each returns a partial list on a JSONException.
		try {
			jArray = jsonObject.getJSONArray("Compounds");
			for (int i = 0; i < jArray.length(); i++) {
				jsonObject = jArray.getJSONObject(i);

				acid = new Acid();
				acid.name = jsonObject.getString("Name");
				acid.pka = jsonObject.getString("pKa");
				acid.imageLocation = jsonObject.getString("imageLocation");

				compoundList.add(acid);
			}
		} catch (JSONException ignored) {
		}
		return compoundList;
	}

	public ArrayList<Acid> getAlcoholList() {

		ArrayList<Acid> alcoholList = new ArrayList<>();
		Acid acid;

		JSONObject jsonObject = getJSONObject();
		JSONArray jArray;

		try {
			jArray = jsonObject.getJSONArray("Alcohols");
			for (int i = 0; i < jArray.length(); i++) {
				jsonObject = jArray.getJSONObject(i);

				acid = new Acid();
				acid.name = jsonObject.getString("Name");
				acid.pka = jsonObject.getString("pKa");
				acid.imageLocation = jsonObject.getString("imageLocation");

				alcoholList.add(acid);
			}
		} catch (JSONException ignored) {
		}
		return alcoholList;
	}

	public ArrayList<Acid> getNitrogenList() {

		ArrayList<Acid> nitrogenList = new ArrayList<>();
		Acid acid;

		JSONObject jsonObject = getJSONObject();
		JSONArray jArray;

		try {
			jArray = jsonObject.getJSONArray("Nitrogens");
			for (int i = 0; i < jArray.length(); i++) {
				jsonObject = jArray.getJSONObject(i);

				acid = new Acid();
				acid.name = jsonObject.getString("Name");
				acid.pka = jsonObject.getString("pKa");
				acid.imageLocation = jsonObject.getString("imageLocation");

				nitrogenList.add(acid);
			}
		} catch (JSONException ignored) {
		}
		return nitrogenList;
	}
}
