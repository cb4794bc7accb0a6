// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number formats. */
public class UtilFormat {

    private static UtilFormat instance;

    public static synchronized UtilFormat getInstance() {
        if (instance == null) {
            instance = new UtilFormat();
        }
        return instance;
    }

    /** A price with two decimals, e.g. 12.5 gives "12.50". */
    public String formatPrice(double price) {
        return new BigDecimal(Double.toString(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
