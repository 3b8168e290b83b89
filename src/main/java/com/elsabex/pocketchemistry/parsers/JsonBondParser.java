/*
 * Turns the raw bond JSON resource into lists of Bond objects. Every public method calls
 * getJSONObject, which reads and parses the whole resource again, then walks one named array. The
 * "Geometry" array fills the geometry fields of each Bond. The "H bond", "C bond", "O bond", "N
 * bond" and "other" arrays each fill only type and energy. No parsed state is kept between calls,
 * so calling several list methods costs one full read each.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.Bond;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBondParser {
    private Context context;

    public JsonBondParser(Context context) {
        this.context = context;
    }

    /**
     * Sizes the buffer from available() and does a single read() into it, so the whole resource is
     * expected to arrive in one call. The bytes are decoded as UTF-8. If parsing throws
     * JSONException, the method returns null.
     */
    private JSONObject getJSONObject() {
        String json = null;
        try {
            InputStream in = context.getResources().openRawResource(R.raw.bond);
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
     * The catch sits outside the loop, so a missing key in element i stops the loop and returns
     * the Bonds built for elements before i. A missing "Geometry" array returns an empty list.
     */
    public ArrayList<Bond> getBondGeometryList() {
        ArrayList<Bond> bonds = new ArrayList<Bond>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("Geometry");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject bondListObject = jsonArray.getJSONObject(i);
                Bond bond = new Bond();
                bond.setStericNumber(bondListObject.getString("steric number"));
                bond.setLonePair(bondListObject.getString("lone pair"));
                bond.setNotation(bondListObject.getString("notation"));
                bond.setGeometry(bondListObject.getString("geometry"));
                bond.setImageLocation(bondListObject.getString("imageLocation"));
                bond.setExample(bondListObject.getString("example"));
                bonds.add(bond);
            }

        } catch (JSONException ex) {
        }

        return bonds;
    }

    /**
     * Energy rows read only "bond" into type and "energy" into energy; the geometry fields stay
     * null.
     */
    public ArrayList<Bond> getHBondEnergyList() {
        ArrayList<Bond> bonds = new ArrayList<Bond>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("H bond");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject bondListObject = jsonArray.getJSONObject(i);
                Bond bond = new Bond();
                bond.setType(bondListObject.getString("bond"));
                bond.setEnergy(bondListObject.getString("energy"));
                bonds.add(bond);
            }

        } catch (JSONException ex) {
        }

        return bonds;
    }

    /**
     * Same shape as the H-bond list, reading the "C bond" array.
     */
    public ArrayList<Bond> getCBondEnergyList() {
        ArrayList<Bond> bonds = new ArrayList<Bond>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("C bond");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject bondListObject = jsonArray.getJSONObject(i);
                Bond bond = new Bond();
                bond.setType(bondListObject.getString("bond"));
                bond.setEnergy(bondListObject.getString("energy"));
                bonds.add(bond);
            }

        } catch (JSONException ex) {
        }

        return bonds;
    }

    /**
     * Same shape as the H-bond list, reading the "O bond" array.
     */
    public ArrayList<Bond> getOBondEnergyList() {
        ArrayList<Bond> bonds = new ArrayList<Bond>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("O bond");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject bondListObject = jsonArray.getJSONObject(i);
                Bond bond = new Bond();
                bond.setType(bondListObject.getString("bond"));
                bond.setEnergy(bondListObject.getString("energy"));
                bonds.add(bond);
            }

        } catch (JSONException ex) {
        }

        return bonds;
    }

    /**
     * Same shape as the H-bond list, reading the "N bond" array.
     */
    public ArrayList<Bond> getNBondEnergyList() {
        ArrayList<Bond> bonds = new ArrayList<Bond>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("N bond");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject bondListObject = jsonArray.getJSONObject(i);
                Bond bond = new Bond();
                bond.setType(bondListObject.getString("bond"));
                bond.setEnergy(bondListObject.getString("energy"));
                bonds.add(bond);
            }

        } catch (JSONException ex) {
        }

        return bonds;
    }

    /**
     * Declares JSONException, but every JSONException thrown inside is caught here, so callers
     * receive an empty or partial list instead.
     */
    public ArrayList<Bond> getOtherBondEnergyList() throws JSONException {
        ArrayList<Bond> bonds = new ArrayList<Bond>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("other");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject bondListObject = jsonArray.getJSONObject(i);
                Bond bond = new Bond();
                bond.setType(bondListObject.getString("bond"));
                bond.setEnergy(bondListObject.getString("energy"));
                bonds.add(bond);
            }

        } catch (JSONException ex) {
        }

        return bonds;
    }
}
