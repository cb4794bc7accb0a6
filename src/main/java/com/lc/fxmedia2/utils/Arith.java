/*
 * Two static helpers that turn each operand into its shortest decimal string, compute exactly on
 * those decimals with BigDecimal, then turn the result back into a double.
 */
package com.lc.fxmedia2.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic without binary floating-point drift: the operands are taken at their decimal
 * value, e.g. add(0.1f, 0.2f) gives 0.3.
 */
public class Arith {

    public static double add(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).add(new BigDecimal(Float.toString(v2))).doubleValue();
    }

    /**
     * E.g. sub(1.0, 0.9) subtracts the decimals 1.0 and 0.9 and returns 0.1, where plain double
     * subtraction gives 0.09999999999999998.
     */
    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
