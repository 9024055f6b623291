// Stand-in for MPAndroidChart's PieData (com.github.PhilJay:MPAndroidChart 3.0.x, not on Maven
// Central). Only the members this app calls and the chart reads.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie's data set and how its values are written.
 */
public class PieData {

    private final PieDataSet dataSet;
    private DefaultValueFormatter valueFormatter = new DefaultValueFormatter(1);
    private List<Integer> valueTextColors = new ArrayList<>();
    private float valueTextSize = 13f;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
        valueTextColors.add(0xFF000000);
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : dataSet.getValues()) {
            sum += Math.abs(entry.getValue());
        }
        return sum;
    }

    public void setValueFormatter(DefaultValueFormatter formatter) {
        if (formatter != null) {
            this.valueFormatter = formatter;
        }
    }

    public DefaultValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Colours of the value texts, used in turn like the slice colours. */
    public void setValueTextColors(List<Integer> colors) {
        this.valueTextColors = colors;
    }

    public int getValueTextColor(int index) {
        return valueTextColors.get(index % valueTextColors.size());
    }

    /** Value text size, in dp (clamped to 6..24 as in the library). */
    public void setValueTextSize(float size) {
        this.valueTextSize = Math.max(6f, Math.min(24f, size));
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
