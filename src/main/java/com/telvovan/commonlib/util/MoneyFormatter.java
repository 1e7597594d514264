package com.telvovan.commonlib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts in yuan shown with two decimals, rounded half up.
 */
public class MoneyFormatter {

    public static String format(String money) {
        return format(new BigDecimal(money));
    }

    static String format(BigDecimal money) {
        // E.g. 12.345 gives "12.35", 12.344 gives "12.34" and 5 gives "5.00".
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
