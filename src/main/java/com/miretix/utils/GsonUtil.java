/*
 * Converts between JSON text, plain Java objects and typed entities or lists of them using Gson.
 * Each converter builds its own Gson with the default long policy and serializeNulls, so null
 * fields are written as JSON null. The parse methods first turn text into a JsonElement tree, the
 * object methods round-trip through toJsonTree, and both toJson overloads end in createJson. The
 * public converters are static synchronized, so calls on the class run one at a time.
 */
package com.miretix.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.LongSerializationPolicy;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    /**
     * 判断字符串是不是Json格式
     */
    public static boolean isJson(String json){
        JsonElement element;
        try {
            // A syntax error returns false instead of throwing.
            element = JsonParser.parseString(json);
        } catch (JsonParseException e) {
            return false;
        }
        // JsonNull and an unquoted word, which lenient parsing reads as a string, return false.
        // Other primitives count, so input like 42 is treated as JSON.
        return element.isJsonArray() || element.isJsonObject() || (element.isJsonPrimitive()
                && (!element.getAsJsonPrimitive().isString() || json.trim().startsWith("\"")));
    }

    /**
     * Json转实体
     */
    public static synchronized <T> T parseJson(String json, Class<T> t) {
        // A null target class returns null rather than throwing.
        if(t == null)return null;
        Gson gson = new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT)
                .serializeNulls()
                .create();
        // Malformed text is not caught here, so JsonParseException reaches the caller.
        JsonElement jsonElement = JsonParser.parseString(json);
        return gson.fromJson(jsonElement, t);
    }

    /**
     * Object转实体
     */
    public static synchronized <T> T parseObject(Object object, Class<T> t) {
        if(t == null)return null;
        Gson gson = new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT)
                .serializeNulls()
                .create();
        // Serializes the object to a tree and reads it back as t, e.g. a Map with keys matching
        // the fields of t becomes an entity of t.
        JsonElement jsonElement = gson.toJsonTree(object);
        return gson.fromJson(jsonElement, t);
    }

    /**
     * Json转实体数组
     */
    public static synchronized <T> ArrayList<T> parseArray(String json, Class<T> t) {
        if(t == null)return null;
        Gson gson = new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT)
                .serializeNulls()
                .create();
        ArrayList<T> arr = new ArrayList<>();
        JsonElement jsonElement = new JsonParser().parse(json);
        // Throws IllegalStateException when the top level is not an array, e.g. for "{}".
        JsonArray jsonarray = jsonElement.getAsJsonArray();
        for (JsonElement aJsonarray : jsonarray) {
            // Each element is converted on its own; an empty array gives an empty list.
            arr.add(gson.fromJson(aJsonarray, t));
        }
        return arr;
    }

    /**
     * Object转实体数组
     */
    public static synchronized <T> ArrayList<T> parseObjectArray(Object object, Class<T> t) {
        if(t == null)return null;
        Gson gson = new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT)
                .serializeNulls()
                .create();
        ArrayList<T> arr = new ArrayList<>();
        JsonElement jsonElement = gson.toJsonTree(object);
        // The object must serialize to a JSON array, such as a List or array; anything else throws
        // here.
        JsonArray jsonarray = jsonElement.getAsJsonArray();
        for (JsonElement aJsonarray : jsonarray) {
            arr.add(gson.fromJson(aJsonarray, t));
        }
        return arr;
    }

    /**
     * 数组转Json字符串
     */
    public static synchronized <T> String toJson(List<T> list) {
        // The list goes in the list slot, so a null list gives null.
        return createJson(list, null);
    }

    /**
     * 实体转Json字符串
     */
    public static synchronized String toJson(Object object) {
        return createJson(null, object);
    }

    /**
     * 创建Json字符串
     */
    private static <T> String createJson(List<T> list, Object object) {
        Gson gson = new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT)
                .serializeNulls()
                .create();
        // A non-null object takes priority over the list; when both are null the result is null,
        // not the text "null".
        if(object == null){
            if(list == null)return null;
            return gson.toJson(list);
        }
        return gson.toJson(object);
    }
}
