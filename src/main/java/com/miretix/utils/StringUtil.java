/*
 * Static string helpers that cut a string before or after the first or last match of a separator,
 * read one character, insert text at an index, and turn text into bytes in a named charset and
 * back. encode passes those bytes to MathUtil, and decode reads two hex digits per byte.
 */
package com.miretix.utils;

import java.io.UnsupportedEncodingException;

public class StringUtil {

    /**
     * The Front variants stop just before the separator. For "a.b.c" and ".", subStringFront1
     * gives "a" and subStringFront2 gives "a.b". A missing separator makes the index -1, and
     * substring then throws StringIndexOutOfBoundsException.
     */
    public static String subStringFront1(String str, String separation) {
        return str.substring(0, str.indexOf(separation));
    }

    public static String subStringFront2(String str, String separation) {
        return str.substring(0, str.lastIndexOf(separation));
    }

    /**
     * The Behind variants keep the separator. "a.b.c" gives ".b.c" here and ".c" from
     * subStringBehind2.
     */
    public static String subStringBehind1(String str, String separation) {
        return str.substring(str.indexOf(separation));
    }

    public static String subStringBehind2(String str, String separation) {
        return str.substring(str.lastIndexOf(separation));
    }

    public static String extractChar(String str, int index) {
        if (str == null) return null;
        // An index past the end returns "" instead of throwing, but a negative index still throws.
        if (str.length() > index) {
            return String.valueOf(str.toCharArray()[index]);
        } else {
            return "";
        }
    }

    public static String insert(String source, int index, String newStr) {
        String tempStr;
        // Every branch builds prefix + newStr + rest, so insert("abc", 1, "X") gives "aXbc".
        if (index == 0) {
            //begin insert
            tempStr = newStr + source.substring(index);
        } else if (source.length() - 1 == index) {
            //substring insert char
            tempStr = source.substring(0, index) + newStr + source.substring(index);
        } else {
            //logic insert char
            tempStr = source.substring(0, index) + newStr + source.substring(index);
        }
        return tempStr;
    }

    public static String encode(String content, String format) {
        String tempStr = "";
        try {
            byte[] bytes = content.getBytes(format);
            tempStr = MathUtil.bytesToHexFun1(bytes);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name is only printed, and the method returns "".
            e.printStackTrace();
        }
        return tempStr;
    }


    public static String decode(String bytes, String format) {
        String tempStr = "";
        try {
            // Halving the length drops an odd trailing digit. In UTF-8, "4142" becomes "AB". A
            // pair that is not hex throws NumberFormatException, which is not caught.
            byte[] decodeByte = new byte[bytes.length() / 2];
            //Every two hex digits make one byte
            for (int i = 0; i < decodeByte.length; i++)
            {
                decodeByte[i] = (byte) Integer.parseInt(bytes.substring(2 * i, 2 * i + 2), 16);
            }
            tempStr = new String(decodeByte, 0, decodeByte.length, format);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return tempStr;
    }

}
