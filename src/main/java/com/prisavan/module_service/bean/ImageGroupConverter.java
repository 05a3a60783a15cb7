/*
 * Turns a list of Watchface.ImageGroup into a JSON string and back with Gson, so the list can be
 * kept as a single text value.
 */
package com.prisavan.module_service.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ImageGroupConverter {
    public String objectToString(List<Watchface.ImageGroup> list) {
        return new Gson().toJson(list);
    }

    public List<Watchface.ImageGroup> stringToObject(String string) {
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise lose.
        Type listType = new TypeToken<List<Watchface.ImageGroup>>() {
        }.getType();
        List<Watchface.ImageGroup> imageGroupList = new Gson().fromJson(string, listType);
        return imageGroupList;
    }
}
