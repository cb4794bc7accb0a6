/*
 * Static helpers with no shared state except the click throttle's single timestamp. Every caller
 * in the process shares that timestamp, so a tap on one screen can block a tap on another within
 * 800 ms.
 */
package com.lc.fxmedia.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zcx.helper.secret.SecretRSA;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {

    private static final long MIN_CLICK_INTERVAL = 800L;
    private static long lastClickTime;

    /**
     * True unless the previous accepted click was less than 800 ms ago.
     */
    public static boolean notFastClick() {
        long now = System.currentTimeMillis();
        // Rejected clicks do not move lastClickTime, so the window counts from the last accepted
        // click: taps at 0, 500 and 900 ms give true, false, true.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; flags 0 asks
            // for no extra detail.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeiXinAvailable(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo is null when there is no default network; otherwise isConnected
        // decides.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 0.5 dp at density 2.75 is 1.375
        // + 0.5 = 1.875, so 1 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float getScreenWidthDp(Context context) {
        // Width in pixels divided by density: 1080 px at density 3 gives 360 dp.
        return context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, so the result is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * A number with two decimals, rounded half up: "3.456" gives "3.46", "5" gives "5.00". Text
     * that is not a number is returned as it is; null or empty gives "0.00".
     */
    public static String money2points(String money) {
        if (money == null || money.trim().isEmpty()) {
            return "0.00";
        }
        try {
            // BigDecimal parses the text exactly, so "2.675" gives "2.68", where a double would
            // hold slightly less than 2.675 and round down.
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * The text between the first start mark and the next end mark after it; "" when either is
     * missing.
     */
    public static String subString(String text, String start, String end) {
        if (text == null) {
            return "";
        }
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        // The end mark is searched only after the start mark, so "a[b]c[d]" with "[" and "]" gives
        // "b".
        int to = text.indexOf(end, from);
        if (to < 0) {
            return "";
        }
        return text.substring(from, to);
    }

    /**
     * Decrypts share text with the app's key pair (the same one the share screens use).
     */
    public static String decryptRSA(String data) throws Exception {
        // A new SecretRSA is built on every call from the two key file names; decryption errors
        // propagate to the caller.
        return new SecretRSA("rsa_public_key.pem", "pkcs8_rsa_private_key.pem").decrypt(data);
    }

    public static void showSoftInput(Context context, EditText editText) {
        // Focus is forced first because showSoftInput acts on the view that has input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding works through the view's window token; a view that is not attached has a null
            // token, and nothing is hidden.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * A mainland resident id number: 15 digits, or 17 digits and a check character (digit or X)
     * that matches the weighted sum of the first 17.
     */
    public static boolean isLegalCardId(String id) {
        if (id == null) {
            return false;
        }
        // Fifteen-digit numbers pass on format alone; they carry no check character.
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        // Each weight is 2^(17−i) mod 11 for positions i = 0 to 16. The check table maps the sum
        // mod 11 to the expected last character.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // Example: a weighted sum of 167 gives 167 mod 11 = 2, so the last character must be X; a
        // lowercase x passes because it is upper-cased.
        return checks[sum % 11] == Character.toUpperCase(id.charAt(17));
    }
}
