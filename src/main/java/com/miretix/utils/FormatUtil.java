/*
 * Converts byte counts to other units. getFormatSize and getAutoFormatSize divide by 1024 per step
 * and round half up, while getFormatSize2 divides by powers of 1000 and truncates.
 */
package com.miretix.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtil {

    /**
     * 将B转成KB、MB等
     *
     * @param unit   单位
     * @param size   大小
     * @param pScale 保留几位小数
     */
    public static double getFormatSize(FileUnit unit, float size, int pScale) {
        // Each unit step divides the float by 1024 before rounding to pScale digits, e.g. 1536
        // bytes as KB with pScale 1 gives 1.5; BYTE only rounds.
        if (unit == FileUnit.BYTE) return BigDecimal.valueOf(size).setScale(pScale, RoundingMode.HALF_UP).doubleValue();
        else if (unit == FileUnit.KB) size = size / 1024f;
        else if (unit == FileUnit.MB) {
            size = size / 1024f;
            size = size / 1024f;
        } else if (unit == FileUnit.GB) {
            size = size / 1024f;
            size = size / 1024f;
            size = size / 1024f;
        } else if (unit == FileUnit.TB) {
            size = size / 1024f;
            size = size / 1024f;
            size = size / 1024f;
            size = size / 1024f;
        }
        return BigDecimal.valueOf(size).setScale(pScale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 将long型size转成对应的大小单位
     *
     * @param unit     单位
     * @param fileSize 文件大小
     * @return 文件大小
     */
    public static long getFormatSize2(FileUnit unit, long fileSize) {
        // Integer division truncates, e.g. 1,999,999 bytes as MB gives 1, and the divisors are
        // 1000-based, unlike getFormatSize.
        if (unit == FileUnit.BYTE) return fileSize;
        else if (unit == FileUnit.KB) fileSize /= 1000L;
        else if (unit == FileUnit.MB) fileSize /= 1000L * 1000L;
        else if (unit == FileUnit.GB) fileSize /= 1000L * 1000L * 1000L;
        else if (unit == FileUnit.TB) fileSize /= 1000L * 1000L * 1000L * 1000L;
        return fileSize;
    }

    public static String getAutoFormatSize(double fileS) {// 自动转换单位显示
        // Picks the largest unit whose value reaches 1, e.g. 1536 gives k = 1.5 and "1.50 KB".
        // Below 1024 the raw double is printed, as in "512.0 B", and sizes of 1024 TB or more stay
        // in TB.
        double k = fileS / 1024.0;
        if (k < 1.0) {
            return fileS + " B";
        }
        double m = k / 1024.0;
        if (m < 1.0) {
            BigDecimal bg = new BigDecimal(Double.toString(k));
            return bg.setScale(2, RoundingMode.HALF_UP).toPlainString() + " KB";
        }

        double g = m / 1024.0;
        if (g < 1.0) {
            BigDecimal bg = new BigDecimal(Double.toString(m));
            return bg.setScale(2, RoundingMode.HALF_UP).toPlainString() + " MB";
        }

        double t = g / 1024.0;
        if (t < 1.0) {
            BigDecimal bg = new BigDecimal(Double.toString(g));
            return bg.setScale(2, RoundingMode.HALF_UP).toPlainString() + " GB";
        }
        BigDecimal bg = new BigDecimal(t);
        return bg.setScale(2, RoundingMode.HALF_UP).toPlainString() + " TB";
    }

    /**
     * 单位大小
     */
    public enum FileUnit {
        BYTE, KB, MB, GB, TB
    }
}
