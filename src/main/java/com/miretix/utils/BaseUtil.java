/*
 * Static helpers that do not throw on null or badly formed input: emptiness checks, null-safe
 * equality, number parsing that falls back to 0, masking, link extraction and MIME lookup.
 */
package com.miretix.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small checks and conversions shared by the widgets and screens.
 */
public class BaseUtil {

    private static final Pattern HYPERLINK = Pattern.compile(
            "(https?://|www\\.)[\\w\\-]+(\\.[\\w\\-]+)+([\\w\\-.,@?^=%&:/~+#]*[\\w\\-@?^=%&/~+#])?",
            Pattern.CASE_INSENSITIVE);

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Null, an empty text, collection, map or array, or an object whose text is empty.
     */
    public static boolean isEmpty(Object object) {
        // Java picks the typed overloads above at compile time; this one checks those same kinds
        // again at run time for values typed only as Object.
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        // Any other object counts as empty only when its toString gives an empty text; numbers and
        // booleans never do.
        return String.valueOf(object).isEmpty();
    }

    /**
     * Null-safe equality; two nulls are equal.
     */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The number in text, or 0 when it is empty or not a number ("12.0" gives 12).
     */
    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // trim lets padded input such as " 42 " parse; a blank text trims to empty and fails
            // both parses, giving 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                // The cast truncates towards zero and clamps, so "12.9" gives 12, "-3.7" gives -3
                // and "1e20" gives Integer.MAX_VALUE.
                return (int) Double.parseDouble(text.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /**
     * The number in text, or 0 when it is empty or not a number.
     */
    public static float parseFloat(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        try {
            // Float.parseFloat also takes forms such as "1e3" and a trailing f, so "2.5f" gives
            // 2.5.
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Masks the middle of a phone number or similar: "13812345678" gives "138****5678". Texts of up
     * to two characters keep only their first character.
     */
    public static String replaceWithStar(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int length = text.length();
        if (length <= 2) {
            // A one- or two-character text keeps its first character and gets one star, so "ab"
            // gives "a*".
            return text.substring(0, 1) + "*";
        }
        // From 11 characters on, 3 are kept in front and 4 at the end; shorter texts keep a third
        // at each end, so "abcdef" gives "ab**ef" and "abc" gives "a*c".
        int keepStart = length >= 11 ? 3 : length / 3;
        int keepEnd = length >= 11 ? 4 : length / 3;
        StringBuilder sb = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < length - keepEnd; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(length - keepEnd)).toString();
    }

    /**
     * The web addresses found in text, in order.
     */
    public static List<String> parseHyperlink(String text) {
        List<String> links = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return links;
        }
        Matcher matcher = HYPERLINK.matcher(text);
        while (matcher.find()) {
            links.add(matcher.group());
        }
        return links;
    }

    /**
     * The MIME type for the file's extension, or the any-type wildcard when it is unknown.
     */
    public static String getFileMimeType(String path) {
        String mime = null;
        if (!TextUtils.isEmpty(path)) {
            int dot = path.lastIndexOf('.');
            // Skips paths with no dot and paths that end in one, and lower-cases the extension so
            // "PHOTO.JPG" is looked up as jpg; a dot in a folder name, as in dir.v2/file, yields
            // "v2/file", which finds no type.
            if (dot >= 0 && dot < path.length() - 1) {
                String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
        }
        return mime == null ? "*/*" : mime;
    }
}
