// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.function.Function;
import java.util.function.IntFunction;

/** UTF-8 JSON to and from the bytes a message body travels as. */
final class JsonBytes {
    static final Charset UTF8 = Charset.forName("UTF-8");

    private JsonBytes() {
    }

    static JSONObject read(byte[] data) {
        try {
            return new JSONObject(new String(data == null ? new byte[0] : data, UTF8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    static byte[] write(JSONObject json) {
        return json.toString().getBytes(UTF8);
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            if (value instanceof Uri) {
                value = value.toString();
            }
            if (value != null) {
                json.put(key, value);
            }
        } catch (Exception ignored) {
        }
    }

    static String str(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    static Uri uri(JSONObject json, String key) {
        String value = str(json, key);
        return value == null || value.isEmpty() ? null : Uri.parse(value);
    }

    /** The parcel creator of a body whose parcel holds its encoded bytes (as its writeToParcel writes them). */
    static <T> Parcelable.Creator<T> creator(final Function<byte[], T> decode, final IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return decode.apply(in.createByteArray());
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
