/*
 * Checks, masks and strips phone-number strings. checkPhone tests a number against
 * REGEX_MOBILE_EXACT through isPhone and shows a short toast when it is empty or malformed.
 */
package com.lc.fxmedia.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtils {
    /**
     * Matches exactly eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
     */
    public static final String REGEX_MOBILE_EXACT = "^1[3-9][0-9]\\d{8}$";

    public static String getAsteriskPhone(String phoneNumber) {
        // Only strings longer than 10 characters are masked; for example, 13812345678 becomes
        // 138****5678, with characters 3 to 6 replaced.
        if (phoneNumber.length() > 10) {
            phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length());
        }
        return phoneNumber;
    }

    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        } else if (!isPhone(REGEX_MOBILE_EXACT, phone)) {
            ToastUtils.showShort("手机号格式错误");
            return false;
        }
        return true;
    }

    public static boolean isPhone(final String regex, final CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    public static String formatPhoneNum(String phone){
        // Removes each "+86" and every other non-digit, so "+86 138-1234-5678" yields 13812345678.
        String regex  = "(\\+86)|[^0-9]";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(phone).replaceAll("");
    }
}
