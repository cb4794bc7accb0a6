// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imlib.common;

import java.math.BigInteger;
import java.security.MessageDigest;

public class DeviceUtils {
    /** A short file-name-safe digest of the joined arguments (the first 16 hex digits of MD5). */
    public static String ShortMD5(int type, String... args) {
        StringBuilder joined = new StringBuilder();
        if (args != null) {
            for (String a : args) {
                joined.append(a);
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest)).substring(0, 16);
        } catch (Exception e) {
            return Integer.toHexString(joined.toString().hashCode());
        }
    }
}
