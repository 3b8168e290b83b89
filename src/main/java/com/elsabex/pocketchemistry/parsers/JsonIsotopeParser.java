/*
 * Builds Isotope objects from the raw isotope JSON resource. Unlike the other parsers, reading
 * goes through a UTF-8 Reader in fixed chunks, and I/O errors propagate to the caller instead of
 * being printed. getIsotopeList parses the whole text through getJSONObject and then maps each
 * object in the "Elements" array.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.Isotope;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonIsotopeParser {
    Context context;

    public JsonIsotopeParser(Context context) {
        this.context = context;
    }

    /**
     * The nested finally blocks close the reader and then the stream even when reading throws; a
     * JSONException from bad JSON is swallowed and null is returned.
     */
    public JSONObject getJSONObject() throws JSONException, IOException {
        String json;
        InputStream inputStream = context.getResources().openRawResource(R.raw.isotope);
        try {
            Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            try {
                StringBuilder isotopesBuilder = new StringBuilder();
                // Read the resource in chunks into the builder
                char[] buffer = new char[0x2000];
                // Each pass appends up to 0x2000 (8192) chars; the loop ends when read returns -1
                // at end of stream.
                for (int count; (count = reader.read(buffer, 0, buffer.length)) > 0; ) {
                    isotopesBuilder.append(buffer, 0, count);
                }
                json = isotopesBuilder.toString();
            } finally {
                reader.close();
            }
        } finally {
            inputStream.close();
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException jsonException) {

        }

        return jsonObject;
    }

    /**
     * Only seven fields are filled; name is never set here and stays null. A missing key ends the
     * loop early, returning the isotopes read so far.
     */
    public ArrayList<Isotope> getIsotopeList() throws JSONException, IOException {
        ArrayList<Isotope> isotopes = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        JSONArray jsonArray = null;
        try {
            jsonArray = jsonObject.getJSONArray("Elements");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject elementObject = jsonArray.getJSONObject(i);
                Isotope isotope = new Isotope();
                isotope.proton = elementObject.getString("Proton");
                isotope.symbol = elementObject.getString("Symbol");
                isotope.mass = elementObject.getString("Mass");
                isotope.abundance = elementObject.getString("Abundance");
                isotope.halfLife = elementObject.getString("Half-life");
                isotope.decay = elementObject.getString("Decay");
                isotope.spin = elementObject.getString("Spin");
                isotopes.add(isotope);
            }
        } catch (JSONException e) {
        }
        return isotopes;
    }
}
