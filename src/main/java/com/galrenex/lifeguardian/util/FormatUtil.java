package com.galrenex.lifeguardian.util;

import java.math.BigDecimal;

/**
 * Number formatting.
 */
public class FormatUtil {

    /** The value rounded half-up to 4 decimals, as plain text, e.g. 23.123456 gives "23.1235". */
    public static String formatDouble4(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
