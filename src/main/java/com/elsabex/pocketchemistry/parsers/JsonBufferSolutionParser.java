/*
 * Loads buffer solution rows from a raw JSON resource. getBufferList re-reads and parses the file
 * through getJSONObject on each call, then maps each object in the "Buffer" array to a
 * BufferSolution. The loaded rows can then be ordered with the comparators defined on
 * BufferSolution.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.BufferSolution;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBufferSolutionParser {

    private final Context context;

    public JsonBufferSolutionParser(Context context) {
        this.context = context;
    }

    /**
     * Reads the resource with one read() into a buffer sized by available() and decodes it as
     * UTF-8. It returns null when the text is not a valid JSON object.
     */
    private JSONObject getJSONObject() {
        String json = null;
        try {
            InputStream in = context.getResources().openRawResource(R.raw.buffer_solution);
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        JSONObject jObject = null;
        try {
            jObject = new JSONObject(json);
        } catch (JSONException jsonException) {

        }
        return jObject;
    }

    /**
     * A JSONException from a missing key stops the loop, so the list holds only the rows before
     * the failing one.
     */
    public ArrayList<BufferSolution> getBufferList() {
        ArrayList<BufferSolution> solutions = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("Buffer");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject solutionListObject = jsonArray.getJSONObject(i);
                BufferSolution bufferSolution = new BufferSolution();
                bufferSolution.usageName = solutionListObject.getString("Usage name");
                bufferSolution.pHRange = solutionListObject.getString("Useful pH Range");
                // Keys must match the resource text exactly, including the degree sign and the
                // "d(pKa)/dT" spelling.
                bufferSolution.pka = solutionListObject.getString("pKa 25°C");
                bufferSolution.pkaVariation = solutionListObject.getString("d(pKa)/dT");
                bufferSolution.name = solutionListObject.getString("Name");
                solutions.add(bufferSolution);
            }

        } catch (JSONException ex) {
        }

        return solutions;
    }
}
