/*
 * Maps sections of the raw NMR JSON resource onto NMR objects. Each public method re-reads and
 * parses the entire file through getJSONObject, then walks one named array. The shift lists
 * methyl, methylene, methyne, other and c_nmr fill value and imageLocation. Multiplicity,
 * constants and solvents each fill their own distinct trio of fields, and the remaining fields of
 * NMR stay unset.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.NMR;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonNmrParser {
    private final Context context;

    public JsonNmrParser(Context context) {
        this.context = context;
    }

    /**
     * Single read() into a buffer sized by available(), decoded as UTF-8; returns null when the
     * text does not parse as a JSON object.
     */
    private JSONObject getJSONObject() {
        String json = null;
        try {
            InputStream in = context.getResources().openRawResource(R.raw.nmr);
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            json = new String(buffer, StandardCharsets.UTF_8);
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
     * Reads "methyl"; a JSONException at element i leaves the list with elements before i only.
     */
    public ArrayList<NMR> getMethylList() {
        ArrayList<NMR> nmrs = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("methyl");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject valueListObject = jsonArray.getJSONObject(i);
                NMR nmr = new NMR();
                nmr.value = valueListObject.getString("value");
                nmr.imageLocation = valueListObject.getString("imageLocation");
                nmrs.add(nmr);
            }
        } catch (JSONException ignored) {
        }

        return nmrs;
    }

    /**
     * Same shape as the methyl list, reading the "methylene" array.
     */
    public ArrayList<NMR> getMethyleneList() {
        ArrayList<NMR> nmrs = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("methylene");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject valueListObject = jsonArray.getJSONObject(i);
                NMR nmr = new NMR();
                nmr.value = valueListObject.getString("value");
                nmr.imageLocation = valueListObject.getString("imageLocation");
                nmrs.add(nmr);
            }
        } catch (JSONException ignored) {
        }

        return nmrs;
    }

    /**
     * The key is spelled "methyne" and must match the resource exactly.
     */
    public ArrayList<NMR> getMethyneList() {
        ArrayList<NMR> nmrs = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("methyne");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject valueListObject = jsonArray.getJSONObject(i);
                NMR nmr = new NMR();
                nmr.value = valueListObject.getString("value");
                nmr.imageLocation = valueListObject.getString("imageLocation");
                nmrs.add(nmr);
            }
        } catch (JSONException ignored) {
        }

        return nmrs;
    }

    /**
     * Same two fields as the shift lists, taken from the "other" array.
     */
    public ArrayList<NMR> getOtherList() {
        ArrayList<NMR> nmrs = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("other");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject valueListObject = jsonArray.getJSONObject(i);
                NMR nmr = new NMR();
                nmr.value = valueListObject.getString("value");
                nmr.imageLocation = valueListObject.getString("imageLocation");
                nmrs.add(nmr);
            }
        } catch (JSONException ignored) {
        }

        return nmrs;
    }

    /**
     * Carbon shifts come from "c_nmr" and use the same value and imageLocation fields.
     */
    public ArrayList<NMR> getCNMRList() {
        ArrayList<NMR> nmrs = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("c_nmr");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject valueListObject = jsonArray.getJSONObject(i);
                NMR nmr = new NMR();
                nmr.value = valueListObject.getString("value");
                nmr.imageLocation = valueListObject.getString("imageLocation");
                nmrs.add(nmr);
            }
        } catch (JSONException ignored) {
        }

        return nmrs;
    }

    /**
     * The JSON "name" key lands in multipletName, not a generic name field; value and
     * imageLocation stay unset.
     */
    public ArrayList<NMR> getMultipletList() {
        ArrayList<NMR> nmrs = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("multiplicity");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject valueListObject = jsonArray.getJSONObject(i);
                NMR nmr = new NMR();
                nmr.structure = valueListObject.getString("structure");
                nmr.multiplet = valueListObject.getString("multiplet");
                nmr.multipletName = valueListObject.getString("name");
                nmrs.add(nmr);
            }
        } catch (JSONException ignored) {
        }

        return nmrs;
    }

    /**
     * Each constant row fills type, constant and typical only.
     */
    public ArrayList<NMR> getConstantList() {
        ArrayList<NMR> nmrs = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("constants");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject valueListObject = jsonArray.getJSONObject(i);
                NMR nmr = new NMR();
                nmr.type = valueListObject.getString("type");
                nmr.constant = valueListObject.getString("constant");
                nmr.typical = valueListObject.getString("typical");
                nmrs.add(nmr);
            }
        } catch (JSONException ignored) {
        }

        return nmrs;
    }

    /**
     * Solvent rows map "Name", "H shift" and "C shift" into the three solvent fields.
     */
    public ArrayList<NMR> getSolventList() {
        ArrayList<NMR> nmrs = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("solvents");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject valueListObject = jsonArray.getJSONObject(i);
                NMR nmr = new NMR();
                nmr.solventName = valueListObject.getString("Name");
                nmr.solventHValue = valueListObject.getString("H shift");
                nmr.solventCValue = valueListObject.getString("C shift");
                nmrs.add(nmr);
            }
        } catch (JSONException ignored) {
        }

        return nmrs;
    }
}
