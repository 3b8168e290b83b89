/*
 * Reads the raw solubility_chart resource and builds one Ion per entry of its "cation" array, each
 * with a name, a formula and a fixed table of eleven counterion values. getCationList calls the
 * private getJSONObject, which reads the whole file through a UTF-8 reader and parses it on every
 * call. The counterion slots follow a fixed order that the resource has to match position by
 * position.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.Ion;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSolubilityParser {

	private final Context context;

	public JsonSolubilityParser(Context context) {
		this.context = context;
	}

	private JSONObject getJSONObject() throws IOException {
		JSONObject jsonObject = null;
		String data ;

		try (InputStream inputStream = context.getResources().openRawResource(
				R.raw.solubility_chart);
			 Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
			// Characters are read in 8192-char chunks and appended until read returns -1; both the
			// stream and the reader close when the try block exits.
			char[] inputBuffer = new char[8 * 1024];

			StringBuilder output = new StringBuilder();
			int charRead;

			while ((charRead = reader.read(inputBuffer)) > 0) {
				output.append(inputBuffer, 0, charRead);
			}

			data = output.toString();

			try {
				jsonObject = new JSONObject(data);
			} catch (JSONException ignored) {
			}
		}
		return jsonObject;
	}

	public ArrayList<Ion> getCationList() {
		ArrayList<Ion> cationList = new ArrayList<>();
		Ion cation;

		JSONObject jsonObject;

		try {
			jsonObject = getJSONObject();
			JSONArray jsonArray = jsonObject.getJSONArray("cation");
			JSONArray counterionArray;

			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);

				cation = new Ion();
				cation.name = jsonObject.getString("name");
				cation.formula = jsonObject.getString("formula");

				// Slot i comes from the i-th object in "counterions" under one fixed key, so
				// counterions[5] is the "Hydroxide" value of the sixth object; an entry with fewer
				// than eleven objects or a key out of place throws and ends the loop.
				cation.counterions = new String[11];

				counterionArray = jsonObject.getJSONArray("counterions");

				cation.counterions[0] = counterionArray.getJSONObject(0).getString(
						"Chloride");
				cation.counterions[1] = counterionArray.getJSONObject(1).getString(
						"Bromide");
				cation.counterions[2] = counterionArray.getJSONObject(2).getString(
						"Iodide");
				cation.counterions[3] = counterionArray.getJSONObject(3).getString(
						"Carbonate");
				cation.counterions[4] = counterionArray.getJSONObject(4).getString(
						"Chlorate");
				cation.counterions[5] = counterionArray.getJSONObject(5).getString(
						"Hydroxide");
				cation.counterions[6] = counterionArray.getJSONObject(6).getString(
						"Nitrate");
				cation.counterions[7] = counterionArray.getJSONObject(7).getString(
						"Oxide");
				cation.counterions[8] = counterionArray.getJSONObject(8).getString(
						"Phosphate");
				cation.counterions[9] = counterionArray.getJSONObject(9).getString(
						"Sulfate");
				cation.counterions[10] = counterionArray.getJSONObject(10).getString(
						"Dichromate");
				cationList.add(cation);
			}
		} catch (JSONException ignored) {
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cationList;
	}
}
