/*
 * Reports whether the device has a connected network by asking the system ConnectivityManager,
 * through the application context, about the active network.
 */
package cn.zj189.cloudsale.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zj189.cloudsale.SKApplication;

/**
 * 网络连接状态
 */
public class NetConnectUtils {

    /**
     * True when the device has a connected network.
     */
    public static boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) SKApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network means there is no connection, so the result is false.
        return info != null && info.isConnected();
    }
}
