// Stand-in for the private WeChat pay module com.module.weixin (not served by any registry): only the members this app calls.
package com.module.weixin.order;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/** Collects the fields of a WeChat pay request and signs them for the app. */
public class StartOrder {
    private final Map<String, String> elements = new TreeMap<>();

    public void addElement(String key, String value) {
        elements.put(key, value);
    }

    /**
     * WeChat's app sign: the fields sorted by name as key=value joined with '&', then
     * "&key=" + apiKey, MD5 as upper-case hex.
     */
    public String genAppSign(String apiKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : elements.entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(apiKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
