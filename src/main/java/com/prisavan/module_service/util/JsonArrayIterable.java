package com.prisavan.module_service.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Lets a JSONArray of objects be walked with for-each. An element that is not an object throws
 * JSONException (wrapped in IllegalStateException) when it is reached.
 */
public class JsonArrayIterable implements Iterable<JSONObject> {

    private final JSONArray jsonArray;

    public JsonArrayIterable(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @Override
    public Iterator<JSONObject> iterator() {
        return new Iterator<JSONObject>() {
            private int index = 0;

            @Override
            public boolean hasNext() {
                return index < jsonArray.length();
            }

            @Override
            public JSONObject next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                try {
                    return jsonArray.getJSONObject(index++);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
