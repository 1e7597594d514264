package com.telvovan.commonlib.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on amounts given as text.
 */
public class CalcUtils {

    /** The sum of the two amounts. */
    public static String compute(String a, String b) {
        // E.g. "0.1" and "0.2" give exactly "0.3"; non-numeric text throws NumberFormatException.
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    /** The amount as plain decimal text. */
    public static String parse(String value) {
        return new BigDecimal(value).toPlainString();
    }
}
