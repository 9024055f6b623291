// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart 3.0.x, not on Maven
// Central). The app only passes null for it.
package com.github.mikephil.charting.highlight;

/**
 * A selected value of a chart: the index of the entry in its data set.
 */
public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    /** For a pie chart, the index of the slice. */
    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
