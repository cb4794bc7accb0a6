package com.lc.fxmedia.utils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON to bean and back, through Gson.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Throws Gson's JsonSyntaxException when the text does not fit the class.
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * org.json objects are written as their own text; anything else goes through Gson.
     */
    public static String toJson(Object object) {
        if (object instanceof JSONObject || object instanceof JSONArray) {
            return object.toString();
        }
        return GSON.toJson(object);
    }
}
