// Stand-in for MPAndroidChart's DefaultValueFormatter (com.github.PhilJay:MPAndroidChart 3.0.x,
// not on Maven Central). Only the members this app calls and the chart reads.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Writes values with thousands separators and a fixed number of decimal places.
 */
public class DefaultValueFormatter {

    private final DecimalFormat format;

    public DefaultValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        format = new DecimalFormat(pattern.toString());
    }

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
