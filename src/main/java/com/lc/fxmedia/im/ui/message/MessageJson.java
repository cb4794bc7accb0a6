/*
 * Shared JSON codec for the app's message bodies. Each message's byte[] constructor calls read
 * once and then get for each key, and its encode() calls write with all its fields. Together they
 * give the round trip bytes → JSONObject → fields → bytes, where a null field leaves its key out
 * and is read back as the caller's fallback.
 */
package com.lc.fxmedia.im.ui.message;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The UTF-8 JSON body of the app's own messages (RedPackageMessage, WZLinkMessage, CardMessage,
 * QRCodeMessage): each field is a string under its own key.
 */
public class MessageJson {

    /**
     * Reads a body. When it is not JSON the error is logged and an empty object comes back, so
     * every key reads as missing.
     */
    public static JSONObject read(byte[] data) {
        String jsonStr = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not reached in
            // practice.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            // The empty object lets every get return its fallback, so a broken body yields a
            // message with default fields instead of an exception.
            Log.d("JSONException", e.getMessage());
            return new JSONObject();
        }
    }

    /**
     * The string under key, or fallback when the key is missing.
     */
    public static String get(JSONObject jsonObj, String key, String fallback) {
        // optString turns a non-string value into text, so a number 5 stored under the key reads
        // as "5".
        return jsonObj.has(key) ? jsonObj.optString(key) : fallback;
    }

    /**
     * Writes a body from keys and values in turn (key, value, key, value...); a null value leaves
     * its key out.
     */
    public static byte[] write(String... keysAndValues) {
        JSONObject jsonObj = new JSONObject();
        try {
            // Keys sit at even indexes and values at the following odd ones, so callers must pass
            // an even count.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                jsonObj.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // A failed put keeps the pairs added before it and skips the rest.
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 encoding fails.
        return new byte[0];
    }
}
