/*
 * Reads the raw solvent resource and maps each element of its "solvents" array to a Solvent,
 * storing all nine properties as strings exactly as they appear. Reading and parsing both happen
 * inside getSolventList on every call.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.Solvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSolventParser {

	private Context context;

	public JsonSolventParser(Context context) {
		this.context = context;
	}

	public ArrayList<Solvent> getSolventList() throws JSONException {
		ArrayList<Solvent> solventList = new ArrayList<>();
		Solvent solvent;

		String data = null;

		// Reads once into a buffer sized by available() and decodes it by charset name; an
		// IOException is printed and leaves data null.
		try {
			InputStream is = context.getResources().openRawResource(
					R.raw.solvent);
			int size = is.available();

			byte[] buffer = new byte[size];

			//noinspection ResultOfMethodCallIgnored
			is.read(buffer);
			is.close();

			data = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		try {
			JSONObject jsonObject = new JSONObject(data);
			JSONArray jsonArray = jsonObject.getJSONArray("solvents");

			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);

				solvent = new Solvent();
				// Keys must match exactly, including the spaces in "UV cutoff" and "Boiling
				// point"; a missing key throws, and the list keeps only the solvents before that
				// entry.
				solvent.name = jsonObject.getString("Name");
				solvent.elution = jsonObject.getString("Elution");
				solvent.viscosity = jsonObject.getString("Viscosity");
				solvent.refraction = jsonObject.getString("Refraction");
				solvent.uvCutoff = jsonObject.getString("UV cutoff");
				solvent.density = jsonObject.getString("Density");
				solvent.polarity = jsonObject.getString("Polarity");
				solvent.boilingPoint = jsonObject.getString("Boiling point");
				solvent.solubility = jsonObject.getString("Solubility");
				solventList.add(solvent);
			}
		} catch (JSONException ignored) {
		}
		return solventList;
	}
}
