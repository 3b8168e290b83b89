/*
 * Deserialises the raw infrared resource with Gson straight into IR objects. The resource must be
 * a top-level JSON array.
 */
package com.elsabex.pocketchemistry.parsers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.IR;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class JsonIrParser {
    private final Context context;

    public JsonIrParser(Context context) {
        this.context = context;
    }

    /**
     * Returns the resource text decoded as UTF-8, or null if reading throws IOException.
     */
    private String getJson() {
        String json = null;
        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.ir);
            int size = inputStream.available();
            byte[] bytes = new byte[size];
            inputStream.read(bytes);
            inputStream.close();
            json = new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<IR> generic type for Gson, which fills
     * group, range, intensity and assignment by matching field names.
     */
    public ArrayList<IR> getIrList() {
        Type type = new TypeToken<ArrayList<IR>>() {
        }.getType();
        return new Gson().fromJson(getJson(), type);
    }
}
