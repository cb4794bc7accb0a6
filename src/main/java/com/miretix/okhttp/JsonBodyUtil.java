/*
 * Converts between objects, JSON text and lists with Gson, and turns OkHttp request and response
 * bodies into strings for logging. Request bodies are written into a scratch Buffer and read as
 * UTF-8. Response bodies are fully buffered, checked by isPlainText, and read from a clone so the
 * response body stays readable.
 */
package com.miretix.okhttp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.LongSerializationPolicy;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Json 解析工具
 */
@SuppressWarnings("all")
class JsonBodyUtil {
    /**
     * Round-trips o through a JSON tree, so c only needs to match o's JSON shape. Longs become
     * strings and nulls are kept. A null c returns null. Most methods here share the class lock and
     * build a fresh Gson per call.
     */
    static synchronized <T> T convert(Object o, Class<T> c) {
        if (c == null) {
            return null;
        } else {
            Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING)
                    .serializeNulls()
                    .create();
            JsonElement el = gson.toJsonTree(o);
            return gson.fromJson(el, c);
        }
    }


    /**
     * Parses json into a tree and then binds that tree to c; a null c returns before any parsing,
     * so malformed json goes unnoticed in that case.
     */
    static synchronized <T> T fromJson2(String json, Class<T> c) {
        if (c == null) {
            return null;
        } else {
            Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING)
                    .serializeNulls()
                    .create();
            return gson.fromJson(JsonParser.parseString(json), c);
        }
    }

    /**
     * toJson(null) returns null rather than the text "null", because toJsonWithList gets no
     * fallback list here.
     */
    static synchronized String toJson(Object o) {
        return toJsonWithList(null, o);
    }

    private static <T> String toJsonWithList(List<T> list, Object o) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING)
                .serializeNulls()
                .create();
        if (o == null) {
            if (list == null) {
                return null;
            } else {
                return gson.toJson(list);
            }
        } else {
            return gson.toJson(o);
        }
    }

    static synchronized String requestBodyString(Request request) {
        request = request.newBuilder().build();
        Buffer buffer = new Buffer();
        try {
            RequestBody requestBody = request.body();
            // A request without a body, as for a GET, yields the empty string, which
            // LogcatInterceptor takes as a cue to log the query parameters instead.
            if (requestBody == null) {
                return "";
            }

            requestBody.writeTo(buffer);
        } catch (IOException e) {
            // A write failure becomes a readable message instead of an exception, so the
            // IOException does not propagate to the logging caller.
            return "获取请求体异常:" + e;
        }

        return buffer.readUtf8();
    }

    static String responseBodyString(ResponseBody body) {
        BufferedSource source = body.source();
        try {
            // Asking for Long.MAX_VALUE bytes pulls the whole body into the source's buffer; a
            // read failure is only printed, and whatever was buffered is still used below.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.getBuffer();
        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            try {
                // The charset parameter of the content type wins, with UTF-8 when it names none;
                // an unsupported name is printed and UTF-8 is kept.
                charset = contentType.charset(StandardCharsets.UTF_8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        if (!isPlainText(buffer)) {
            return null;
        } else if (body.contentLength() != 0) {
            assert charset != null;
            // A contentLength() of -1 (unknown) still reaches here, and only an explicit 0 returns
            // null; reading from a clone leaves the buffered bytes in the source for whoever
            // consumes the body next.
            return buffer.clone().readString(charset);
        } else {
            return null;
        }
    }

    private synchronized static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Looks at no more than the first 64 bytes and 16 code points, and an empty buffer
            // counts as text; for example, a leading NUL byte is an ISO control that is not
            // whitespace, so the result is false, while tabs and newlines pass.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;  // Truncated UTF-8 sequence.
        }
    }

    static synchronized <T> ArrayList<T> toList(Object o, Class<T> c) {
        if (c == null) {
            return null;
        } else {
            Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING)
                    .serializeNulls()
                    .create();
            // getAsJsonArray throws IllegalStateException when o does not serialize to a JSON
            // array, for example a single bean or null.
            JsonArray array = gson.toJsonTree(o).getAsJsonArray();
            ArrayList<T> list = new ArrayList<>();
            Iterator<JsonElement> iterator = array.iterator();
            while (iterator.hasNext()) {
                JsonElement el = iterator.next();
                T bean = gson.fromJson(el, c);
                list.add(bean);
            }
            return list;
        }
    }
}
