// Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart 3.0.x, not on Maven
// Central). Only the member this app calls.
package com.github.mikephil.charting.animation;

/**
 * Easing curves for chart animations.
 */
public class Easing {

    /**
     * The curves an animation can use.
     */
    public enum EasingOption {
        EaseInOutQuad;

        /** Maps the elapsed fraction (0..1) of the animation to its progress (0..1). */
        public float getInterpolation(float input) {
            float t = input * 2f;
            if (t < 1f) {
                return 0.5f * t * t;
            }
            t -= 1f;
            return -0.5f * (t * (t - 2f) - 1f);
        }
    }
}
