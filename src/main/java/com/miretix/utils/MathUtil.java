package com.miretix.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MathUtil {
    /**
     * Lowercase digit for each nibble value 0 to 15.
     */
    private static final char[] HEX_CHAR = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * The number of digits in the integer part picks the unit, and the quotient is cut, not
     * rounded, to one decimal place. For example, 123456 has 6 digits, divides to 12.3456 and
     * gives "12.3万". Values under 5 digits, and text that fails to parse, come back as
     * String.valueOf(obj). A minus sign counts as a digit, so -1234 gives "-0.1万".
     */
    public static String unitConvert(Object obj) {
        if (obj == null)
            return "0";

        String t = String.valueOf(obj);

        double k = 0;

        try {
            k = Double.parseDouble(t);
            if (k == 0)
                return "0";

            Double db = Double.valueOf(k);
            int len = String.valueOf(db.longValue()).length();
            // 11 or more digits divide by 10^10, 9 or 10 digits by 10^8, and 5 to 8 digits by
            // 10^4.
            if (len >= 11) {
                double aa = k / 10000000000.0;
                t = String.valueOf(aa).substring(0, String.valueOf(aa).indexOf(".") + 2) + "百亿";
            } else if (len >= 9) {
                double aa = k / 100000000;
                t = String.valueOf(aa).substring(0, String.valueOf(aa).indexOf(".") + 2) + "亿";
            } else if (len >= 5) {
                double aa = k / 10000;
                t = String.valueOf(aa).substring(0, String.valueOf(aa).indexOf(".") + 2) + "万";
            }
        } catch (Exception e) {
        }
        return t;
    }


    /**
     * 求组合数【m个物品 选取n个】
     */
    public static int combination2(int m, int n) {
        // Computes m!/(n!(m-n)!): it multiplies m down to n+1 and divides by 2 through m-n. Each
        // numerator factor is reduced by any listed denominator it divides, to keep the product
        // small. For m=5 and n=2 the list is [3,2]: 5 stays 5, 4 is divided by 2 to give 2, and 3
        // is divided by 3 to give 1, so ans is 10. n equal to m gives 1 and n greater than m gives
        // 0.
        int _m = m - n;
        List<Integer> listDeno_1 = new ArrayList<>();
        for (int i = _m; i > 1; i--) {
            listDeno_1.add(i);
        }

        if (_m > 0) {
            long ans = 1;
            while (m - n > 0) {
                int sub = m;
                // The loop runs over a copy so that divisors can be removed from the list while it
                // is walked. indexOf returns an int, so remove drops one entry by position.
                List<Integer> copy = new ArrayList<>(listDeno_1);
                for (Integer i : copy) {
                    int i_temp = i;

                    if (sub % i_temp == 0) {
                        sub /= i_temp;
                        listDeno_1.remove(listDeno_1.indexOf(i));
                    }
                }
                --m;
                ans *= sub;
            }
            if (listDeno_1.size() > 0) {
                for (Integer i : listDeno_1) {
                    int i_temp = i;
                    ans /= i_temp;
                }
            }
            // Going through a String throws NumberFormatException when the result does not fit in
            // an int.
            return Integer.valueOf(String.valueOf(ans));
        } else if (_m == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public static String bytesToHexFun1(byte[] bytes) {
        char[] buf = new char[bytes.length * 2]; // 一个字节用两个十六进制字符就能表示,所以乘2
        int index = 0;
        for (byte b : bytes) {
            // Signed bytes are moved into 0 to 255 first, so -1 becomes 255, which is 15*16+15 and
            // gives "ff".
            int bt = b;
            if (bt < 0)
            {
                bt += 256;
            }

            buf[index++] = HEX_CHAR[bt / 16];
            buf[index++] = HEX_CHAR[bt % 16];
        }

        return new String(buf);
    }

    /**
     * bytes转换成hexString
     */
    public static String bytesToHexFun2(byte[] bytes) {
        char[] buf = new char[2 * bytes.length];
        int index = 0;
        for (byte b : bytes) { // 利用位运算进行转换，可以看作方法一的变种
            // The byte is sign-extended before the shift, and the mask keeps only the high nibble.
            // For -1 the shift gives 0x0FFFFFFF and the mask gives f.
            buf[index++] = HEX_CHAR[b >>> 4 & 0xf];
            buf[index++] = HEX_CHAR[b & 0xf];
        }

        return new String(buf);
    }

    public static String bytesToHexFun3(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        // 使用String的format方法进行转换
        for (byte b : bytes) {
            // Masking with 0xff gives the unsigned value, and %02x pads it to two digits, so 10
            // gives "0a".
            sb.append(String.format("%02x", new Integer(b & 0xff)));
        }

        return sb.toString();
    }

    /**
     * hexString转byte
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null || hexString.trim().equals("")) {
            return new byte[0];
        }

        // Reads two characters per byte, so the last character of an odd-length string is ignored.
        // Values 80 to ff wrap to negative bytes, and characters that are not hex throw
        // NumberFormatException.
        byte[] bytes = new byte[hexString.length() / 2];
        String hexStr;
        for (int i = 0; i < hexString.length() / 2; i++) {
            hexStr = hexString.substring(i * 2, i * 2 + 2);
            bytes[i] = (byte) Integer.parseInt(hexStr, 16);
        }

        return bytes;
    }


    /**
     * 十六进制到二进制
     */
    public static String hex2Binary(String hexString) {
        // Null or odd-length input returns null. Each hex digit gives exactly four bits, so "0f"
        // gives "00001111".
        if (hexString == null || hexString.length() % 2 != 0)
            return null;
        String bString = "", tmp;
        for (int i = 0; i < hexString.length(); i++) {
            tmp = "0000"
                    + Integer.toBinaryString(Integer.parseInt(hexString
                    .substring(i, i + 1), 16));
            bString += tmp.substring(tmp.length() - 4);
        }
        return bString;
    }

    /**
     * 十六进制到二进制 转int
     */
    public static int[] hex2BinaryInt(String hex) {
        // hex must not be null. Empty input returns null, and odd-length input is padded with a
        // leading zero.
        StringBuilder b = new StringBuilder(hex);
        if (!TextUtils.isEmpty(b)) {
            while (b.length() % 2 != 0) {
                b.insert(0, "0");
            }

            StringBuilder binary = new StringBuilder();
            String temp;
            for (int i = 0; i < b.length(); i++) {
                temp = "0000" + Integer.toBinaryString(Integer.parseInt(b.substring(i, i + 1), 16));
                binary.append(temp.substring(temp.length() - 4));
            }

            int[] binaryInt = new int[binary.length()];
            // reverse works in place, so the array lists bits from least significant first. For
            // "1", the bits "00000001" become [1,0,0,0,0,0,0,0].
            StringBuilder low = binary.reverse();
            for (int i = 0; i < binary.length(); i++) {
                binaryInt[i] = Integer.valueOf(low.substring(i, i + 1));
            }

            return binaryInt;
        }
        return null;
    }

    /**
     * 二进制到十六进制
     */
    public static String binary2Hex(String bString) {
        if (bString == null || bString.equals("")) {
            return null;
        }

        // Padding to a multiple of 8 bits always gives an even number of hex digits, so "101"
        // becomes "00000101" and then "05".
        while (bString.length() % 8 != 0) {
            bString = "0" + bString;
        }

        StringBuilder tmp = new StringBuilder();
        int iTmp;
        for (int i = 0; i < bString.length(); i += 4) {
            iTmp = 0;
            for (int j = 0; j < 4; j++) {
                iTmp += Integer.parseInt(bString.substring(i + j, i + j + 1)) << (4 - j - 1);
            }
            tmp.append(Integer.toHexString(iTmp));
        }
        return tmp.toString();
    }

    /**
     * int二进制到十六进制  size为要返回的十六进制位数
     */
    public static String binaryInt2Hex(int[] bString, int size) {
        if (CollectionUtil.isEmpty(bString)) {
            return null;
        }

        if (bString.length % (size * 4) != 0) {
            return null;
        }

        StringBuilder binary = new StringBuilder();
        for (int bi : bString) {
            binary.insert(0, bi);
        }
        int iTmp;
        StringBuilder tmp = new StringBuilder();
        for (int i = 0; i < binary.length(); i += 4) {
            iTmp = 0;
            for (int j = 0; j < 4; j++) {
                iTmp += Integer.parseInt(binary.substring(i + j, i + j + 1)) << (4 - j - 1);
            }
            tmp.append(Integer.toHexString(iTmp));
        }

        while (tmp.length() < size) {
            tmp.insert(0, "0");
        }

        return tmp.toString();
    }

    /**
     * 10进制到16进制  凑成偶数个
     */
    public static String decimal2Hex(int value) {
        // Pads to an even number of digits, so 4095 gives "fff" and then "0fff". Negative values
        // give their 8-digit two's-complement form.
        String result = Integer.toHexString(value);
        while (result.length() % 2 != 0) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * 10进制到16进制  凑成要求个
     */
    public static String decimal2Hex(int value, int size) {
        // Pads to a multiple of size, not to exactly size. So 0x12345 with size 4 gives
        // "00012345".
        String result = Integer.toHexString(value);
        while (result.length() % size != 0) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * 10进制到2进制
     */
    public static String decimal2Binary(int value) {
        // Pads to an even number of bits, so 5 gives "101" and then "0101".
        String result = Integer.toBinaryString(value);
        while (result.length() % 2 != 0) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * ascii十六进制到字符串
     */
    public static String asciiHex2Str(String ascii16) {
        StringBuilder str = new StringBuilder();

        byte[] bytes = MathUtil.hexToBytes(ascii16);

        for (byte b : bytes) {
            // Each byte is cast straight to a char, so only 00 to 7f map to their ASCII
            // characters. Higher bytes are sign-extended.
            str.append((char) b);
        }

        return str.toString();
    }

    /**
     * 字符串到ascii十六进制
     */
    public static String str2AsciiHex(String str) {
        // getBytes uses the default charset, so a non-ASCII character can add several byte pairs.
        return MathUtil.bytesToHexFun1(str.getBytes());
    }

    /**
     * chinese 转unicode
     */
    public static String chinese2UnicodeHex(String gbString) {
        // Each UTF-16 char becomes "0xu" followed by its hex code with no leading zeros, so 'A'
        // gives "0xu41". A character outside the BMP gives two entries, one per surrogate.
        char[] utfBytes = gbString.toCharArray();
        StringBuilder unicodeBytes = new StringBuilder();
        for (int i = 0; i < utfBytes.length; i++) {
            char utfByte = utfBytes[i];
            unicodeBytes.append("\\u");
            unicodeBytes.append(Integer.toHexString(utfByte));
        }
        String unicodeBytesStr = unicodeBytes.toString();
        return unicodeBytesStr.replaceAll("\\\\", "0x");
    }


    /**
     * unicode 转chinese
     */
    public static String unicodeHex2Chinese(String utfString) {
        utfString = utfString.replace("0x", "\\");

        StringBuilder sb = new StringBuilder();
        String[] hexArray = utfString.split("\\\\u");
        for (int i = 1; i < hexArray.length; i++) {
            sb.append((char) Integer.parseInt(hexArray[i], 16));
        }

        return sb.toString();
    }

    /**
     * 阶层
     */
    public static int factorial(int start, int time) {
        int result = 1;
        for (int i = 0; i < time; i++) {
            result *= start--;
        }
        return result;
    }

}
