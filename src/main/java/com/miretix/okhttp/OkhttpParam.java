/*
 * Collects what one request needs: its resolved URL and a parameter map seeded from the shared
 * public parameters. Headers, host, token fields and the response interceptor live in statics
 * shared by the whole process. Each constructor records the new object as the static instance,
 * which getParam and getParams read, so those reflect the most recently built object. getFullUrl
 * joins relative paths to the configured host. getSign signs a parameter map by sorting it by key
 * and hashing it together with a private key using MD5.
 */
package com.miretix.okhttp;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings({"unused", "ConstantConditions"})
public class OkhttpParam {
    public OkhttpParam(String url) {
        OkhttpParam.instance = this;
        this.url = url;
        params.clear();
        fullUrl = getFullUrl(url);
        // Public parameters are copied here, so later addPublicParam calls affect only objects
        // built afterwards; headers, by contrast, stay one shared map.
        params.putAll(publicParams);
    }

    public OkhttpParam(@SuppressWarnings("SameParameterValue") String url, Object... params) {
        OkhttpParam.instance = this;
        // url is a format pattern filled from params under the default locale before it is
        // resolved, while this.url keeps the unformatted pattern.
        fullUrl = getFullUrl(String.format(Locale.getDefault(), url, params));
        this.url = url;
        this.params.clear();
        this.params.putAll(publicParams);
    }

    private static final HashMap<String, Object> publicParams = new HashMap<>();
    private static final HashMap<String, Object> headers = new HashMap<>();
    private final HashMap<String, Object> params = new HashMap<>();
    private final String fullUrl;
    private static String host;
    static OkhttpResponseInterceptor responseInterceptor;
    private static OkhttpParam instance;
    static String token = null;
    static boolean tokenFlag;
    static String tokenSecret = null;

    String url;

    public static void addHeader(String key, Object value) {
        headers.put(key, value);
    }

    public static void addPublicParam(String key, Object value) {
        publicParams.put(key, value);
    }

    public static void addPublicResponse(OkhttpResponseInterceptor response) {
        OkhttpParam.responseInterceptor = response;
    }

    public static void clearToken() {
        OkhttpParam.token = null;
        OkhttpParam.tokenSecret = null;
    }

    public static String getFullUrl(String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://") && !url.startsWith("www")) {
            if (host != null && !TextUtils.isEmpty(host)) {
                // Exactly one slash joins the two parts, and the shared host itself may be
                // rewritten: host "h/" with "/v1" gives "h/v1" and sets host to "h", host "h" with
                // "v1" gives "h/v1" and sets host to "h/", and a slash on only one side is
                // concatenated as is.
                boolean hostQ = host.endsWith("/");
                boolean urlQ = url.startsWith("/");
                if (hostQ && urlQ) {
                    host = host.substring(0, host.length() - 1);
                    return (host + url).trim();
                } else if (hostQ || urlQ) {
                    return (host + url).trim();
                } else {
                    host += "/";
                    return (host + url).trim();
                }
            } else {
                return url.trim();
            }
        } else {
            return url.trim();
        }
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    public static <T> T getHeader(String key) {
        // A missing key or a key mapped to null throws IllegalArgumentException; the cast to T is
        // unchecked, so a wrong type fails where the caller uses the value.
        Object value = headers.get(key);
        if (value == null) {
            throw new IllegalArgumentException(OkhttpParam.class.getName(), new Throwable("获取参数值时未找到该字段"));
        } else {
            return (T) value;
        }
    }

    @SuppressWarnings({"unchecked"})
    public static <T> HashMap<String, T> getHeaders(Class<T> tClass) {
        HashMap<String, Object> oldHeaders = headers;
        HashMap<String, T> newHeaders = new HashMap<>();
        Iterator<Map.Entry<String, Object>> iterator = oldHeaders.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            // Any class whose simple name is String selects conversion, and String.valueOf turns a
            // null value into "null"; all other types are cast unchecked.
            if (tClass.getSimpleName().equals("String")) {
                newHeaders.put(entry.getKey(), (T) String.valueOf(entry.getValue()));
            } else {
                newHeaders.put(entry.getKey(), (T) entry.getValue());
            }
        }
        return newHeaders;
    }

    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    public static <T> T getParam(String key) {
        // instance is null until the first constructor runs.
        Object value = instance.params.get(key);
        if (value == null) {
            throw new IllegalArgumentException(OkhttpParam.class.getName(), new Throwable("获取参数值时未找到该字段"));
        } else {
            return (T) value;
        }
    }

    @SuppressWarnings({"unchecked"})
    public static <T> HashMap<String, T> getParams(Class<T> tClass) {
        HashMap<String, Object> oldParams = instance.params;
        HashMap<String, T> newParams = new HashMap<>();
        Iterator<Map.Entry<String, Object>> iterator = oldParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            if (tClass.getSimpleName().equals("String")) {
                newParams.put(entry.getKey(), (T) String.valueOf(entry.getValue()));
            } else {
                newParams.put(entry.getKey(), (T) entry.getValue());
            }
        }
        return newParams;
    }

    public static String getSign(String privateKey, HashMap<String, Object> params) {
        List<Map.Entry<String, Object>> list = new ArrayList<>(params.entrySet());
        Collections.sort(list, (o1, o2) -> OkhttpParam.compareEntries((Map.Entry<?, ?>) o1, (Map.Entry<?, ?>) o2));
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            Map.Entry<String, Object> entry = list.get(i);
            if (i != 0) {
                stringBuffer.append("&");
            }

            // A HashMap entry prints as key=value, so {b=2, a=1} with key k is hashed as
            // a=1&b=2#k, and the hex digest is upper-cased.
            stringBuffer.append(entry.toString());
        }

        return md5(stringBuffer.append("#").append(privateKey).toString()).toUpperCase();
    }

    public static void setHost(String host) {
        OkhttpParam.host = host;
    }

    public static void setShowLogcat(boolean debuggable, boolean debuggable1) {
        Logger2.init(OkhttpHelper.class.getName(), debuggable);
        BasicLogger.init(OkhttpHelper.class.getName(), debuggable1);
    }

    public static void setToken(String token, String tokenSecret, boolean tokenFlag) {
        OkhttpParam.token = token;
        OkhttpParam.tokenSecret = tokenSecret;
        OkhttpParam.tokenFlag = tokenFlag;
    }

    public static void setUA(String userAgent) {
        headers.put("User-Agent", userAgent);
    }

    // Returns the live static map, so changes made through it reach all OkhttpParam objects.
    HashMap<String, Object> getHeaders2() {
        return headers;
    }

    public OkhttpParam addParams(String key, Object value) {
        this.params.put(key, value);
        return this;
    }

    HashMap<String, Object> getParams2() {
        return params;
    }

    String getFullUrl2() {
        // The fxmedia.server property is read on each call, so setting it later also affects
        // objects already built.
        return toServerStandIn(fullUrl);
    }

    // The server stand-in: when the system property fxmedia.server names one (e.g. http://127.0.0.1:8099),
    // https://HOST/path goes to ${fxmedia.server}/HOST/path; without it the URL stays as it is.
    public static String toServerStandIn(String url) {
        String server = System.getProperty("fxmedia.server");
        if (TextUtils.isEmpty(server) || url == null || url.startsWith(server)) return url;
        return url.replaceFirst("^https?://", server.endsWith("/") ? server : server + "/");
    }

    public OkhttpParam removeParams(String key) {
        // Null or empty keys are ignored; the object is returned for chaining either way.
        if (!TextUtils.isEmpty(key)) {
            params.remove(key);
        }

        return this;
    }

    private static int compareEntries(Map.Entry<?, ?> obj1, Map.Entry<?, ?> obj2) {
        String key1 = (String) obj1.getKey();
        String key2 = (String) obj2.getKey();
        return key1.compareTo(key2);
    }

    private static String md5(String content) {
        String cs = "";
        try {
            byte[] btInput = content.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // byte0 is sign-extended to int, and masking after the shift keeps only the high
                // nibble: 0xA5 becomes 0xFFFFFFA5, and >>> 4 followed by & 0xf gives 0xA.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            cs = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is 32 lowercase hex characters, or empty if MessageDigest fails.
        return cs.toLowerCase();
    }

    static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};
}
