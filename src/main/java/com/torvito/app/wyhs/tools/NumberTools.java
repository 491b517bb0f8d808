package com.torvito.app.wyhs.tools;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formatting for display.
 */
public final class NumberTools {

    private NumberTools() {
    }

    /**
     * Two decimals, rounding half up, with "." whatever the locale. For example 42.5 gives "42.50".
     */
    public static String doubleTo2PointText(double d) {
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(d);
    }
}
