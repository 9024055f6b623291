// Stand-in for MPAndroidChart's PieEntry (com.github.PhilJay:MPAndroidChart 3.0.x, not on Maven
// Central). Only the members this app calls and the chart reads.
package com.github.mikephil.charting.data;

/**
 * One slice: its value and label.
 */
public class PieEntry {

    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
