/*
 * Reads the raw solubility resource, whose root is a JSON array, and maps each element to a Salt
 * with a formula, ion symbols, ion names and a numeric solubility. getSaltList depends on
 * getJSONArray, and read errors pass through both methods to the caller as IOException.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.Salt;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSaltParser {

	private final Context context;

	public JsonSaltParser(Context context) {
		this.context = context;
	}

	private JSONArray getJSONArray() throws IOException {
		JSONArray jsonArray = null;
		// Try-with-resources closes both the stream and the reader; text is gathered in 8192-char
		// chunks until read returns -1 at the end of input.
		try (InputStream is = context.getResources().openRawResource(
				R.raw.solubility);
				Reader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {

			StringBuilder json = new StringBuilder();
			char[] buffer = new char[8 * 1024];
			int number;

			while ((number = reader.read(buffer)) > 0) {
				json.append(buffer, 0, number);
			}

			try {
				jsonArray = new JSONArray(json.toString());
			} catch (JSONException ignored) {
			}
		}
		return jsonArray;
	}

	public ArrayList<Salt> getSaltList() throws IOException {
		ArrayList<Salt> saltList = new ArrayList<>();
		Salt salt;

		try {
			JSONObject jsonObject;

			JSONArray jsonArray = getJSONArray();

			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.getJSONObject(i);

				salt = new Salt();
				salt.formula = jsonObject.getString("formula");
				salt.anion = jsonObject.getString("anion");
				salt.cation = jsonObject.getString("cation");
				// The double from getDouble is narrowed to float; a non-numeric value throws,
				// which ends the loop and keeps only the salts parsed before it.
				salt.solubility = (float) jsonObject.getDouble("solubility");
				salt.anionName = jsonObject.getString("anion_name");
				salt.cationName = jsonObject.getString("cation_name");
				saltList.add(salt);
			}
		} catch (JSONException e) {
			e.getStackTrace();
		}
		return saltList;
	}
}
