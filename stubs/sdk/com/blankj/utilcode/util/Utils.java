// Stand-in for AndroidUtilCode's Utils (com.blankj:utilcode): the application context the other
// stand-in utilities of this package read. The app never calls it itself.
package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Finds the running Application the way later releases of the library do, through the hidden
 * ActivityThread.currentApplication(), so no init call is needed.
 */
final class Utils {

    private Utils() {
    }

    static Application getApp() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
