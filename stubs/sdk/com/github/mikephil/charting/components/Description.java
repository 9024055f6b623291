// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart 3.0.x, not on Maven
// Central). Only the member this app calls.
package com.github.mikephil.charting.components;

/**
 * The description text of a chart; this stand-in only knows whether it is shown.
 */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
