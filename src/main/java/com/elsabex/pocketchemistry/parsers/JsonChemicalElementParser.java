/*
 * Reads the raw chemical_element resource fully into memory, decodes it as UTF-8 and parses it as
 * a JSON array. Each object's number, symbol, name and atomicWeight go into a new ChemicalElement,
 * kept in array order.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.ChemicalElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the 118 elements of the raw chemical_element resource, in atomic number order.
 */
public class JsonChemicalElementParser {
    private final Context context;

    public JsonChemicalElementParser(Context context) {
        this.context = context;
    }

    public ArrayList<ChemicalElement> getChemicalElementList() throws JSONException, IOException {
        ByteArrayOutputStream json = new ByteArrayOutputStream();
        // try-with-resources closes the stream even when a read throws.
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.chemical_element)) {
            byte[] buffer = new byte[0x2000];
            // read returns -1 at end of stream; only positive counts are copied.
            for (int count; (count = inputStream.read(buffer)) > 0; ) {
                json.write(buffer, 0, count);
            }
        }

        ArrayList<ChemicalElement> chemicalElements = new ArrayList<>();
        // Decoding after the whole stream is read keeps a multi-byte character from being split
        // across two buffers.
        JSONArray jsonArray = new JSONArray(json.toString(StandardCharsets.UTF_8.name()));
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject elementObject = jsonArray.getJSONObject(i);
            ChemicalElement chemicalElement = new ChemicalElement();
            // getString throws JSONException when a key is missing and turns numeric values into
            // text.
            chemicalElement.atomicNumber = elementObject.getString("number");
            chemicalElement.symbol = elementObject.getString("symbol");
            chemicalElement.name = elementObject.getString("name");
            chemicalElement.atomicWeight = elementObject.getString("atomicWeight");
            chemicalElements.add(chemicalElement);
        }
        return chemicalElements;
    }
}
