// Stand-in for AndroidUtilCode's AppUtils (com.blankj:utilcode, support-library era API).
// Only the members this app calls; the values are read from the PackageManager.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version name and code of the running app, as the real library reports them.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * @return the versionName of this app, or null when it cannot be read
     */
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? null : info.versionName;
    }

    /**
     * @return the versionCode of this app, or -1 when it cannot be read
     */
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        Application app = Utils.getApp();
        if (app == null) {
            return null;
        }
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
