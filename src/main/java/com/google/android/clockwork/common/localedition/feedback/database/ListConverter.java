package com.google.android.clockwork.common.localedition.feedback.database;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the message lists that CrashDao_Impl stores as JSON objects of the form {"array": [...]}.
 */
public final class ListConverter {
    private ListConverter() {
    }

    /** Returns the stored strings; a null value or JSON that cannot be read gives an empty list. */
    public static List<String> stringToList(String value) {
        List<String> list = new ArrayList<>();
        if (value == null) {
            return list;
        }
        try {
            JSONArray array = new JSONObject(value).optJSONArray("array");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            }
        } catch (JSONException e) {
            Log.e("ListConverter", "Failed to parse list of strings from Json format.", e);
        }
        return list;
    }
}
