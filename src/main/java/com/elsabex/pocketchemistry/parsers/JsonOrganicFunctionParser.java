/*
 * Loads organic function entries from a raw JSON resource. getOrganicFunctionList reads and parses
 * the whole file through getJSONObject, then maps each object in the "Functions" array to an
 * OrganicFunction with a name, image location and type.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.OrganicFunction;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonOrganicFunctionParser {

    private final Context context;

    public JsonOrganicFunctionParser(Context context) {
        this.context = context;
    }

    /**
     * If reading fails, json stays null and requireNonNull throws NullPointerException. That
     * exception propagates, because only JSONException is caught. Malformed JSON still yields
     * null.
     */
    private JSONObject getJSONObject() throws JSONException {
        String json = null;
        try {
            InputStream in = context.getResources().openRawResource(R.raw.organic_function);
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
            jObject = new JSONObject(Objects.requireNonNull(json));
        } catch (JSONException jsonException) {

        }
        return jObject;
    }

    /**
     * A missing key ends the loop, so the list holds only the functions read before the failing
     * entry; JSONException never actually escapes, despite the declared throws clause.
     */
    public ArrayList<OrganicFunction> getOrganicFunctionList() throws JSONException {
        ArrayList<OrganicFunction> organicFunctions = new ArrayList<>();
        JSONObject jsonObject = getJSONObject();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("Functions");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject functionObject = jsonArray.getJSONObject(i);
                OrganicFunction organicFunction = new OrganicFunction();
                organicFunction.name = functionObject.getString("Name");
                organicFunction.imageLocation = functionObject.getString("imageLocation");
                organicFunction.type = functionObject.getString("Type");
                organicFunctions.add(organicFunction);
            }

        } catch (JSONException ignored) {
        }

        return organicFunctions;
    }
}
