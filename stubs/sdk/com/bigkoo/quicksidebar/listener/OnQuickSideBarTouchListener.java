// Stand-in for Bigkoo's QuickSideBar listener (com.bigkoo:quicksidebar, not on Maven Central).
package com.bigkoo.quicksidebar.listener;

/**
 * Told which letter of a QuickSideBarView is under the finger.
 */
public interface OnQuickSideBarTouchListener {

    /**
     * @param letter   the touched letter
     * @param position its index in the bar's letters
     * @param y        the vertical centre of the letter in the bar, in pixels
     */
    void onLetterChanged(String letter, int position, float y);

    /** true when a touch on the bar starts, false when it ends. */
    void onLetterTouching(boolean touching);
}
