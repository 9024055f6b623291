/*
 * Turns an implicit service intent into an explicit one by asking the package manager which
 * services match it. The copy is targeted only when the match is unique.
 */
package cn.zj189.cloudsale.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 服务帮助类<br>
 */
public class ServiceUtils {

    /**
     * Exactly one matching service yields a copy of the intent aimed at that service's package and
     * class. Zero or several matches return null. If the query throws, the original implicit
     * intent is returned unchanged.
     */
    public static Intent createExplicitFromImplicitIntent(final Context context,
            final Intent implicitIntent) {
        Intent resultIntent = null;
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resInfos = pm.queryIntentServices(implicitIntent, 0);
            if (resInfos != null && resInfos.size() == 1) {

                ResolveInfo serviceInfo = resInfos.get(0);
                String packageName = serviceInfo.serviceInfo.packageName;
                String className = serviceInfo.serviceInfo.name;
                ComponentName component = new ComponentName(packageName, className);
                // The copy constructor keeps the action, data and extras of the original; only the
                // component is added.
                Intent newIntent = new Intent(implicitIntent);
                newIntent.setComponent(component);
                resultIntent = newIntent;
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            resultIntent = implicitIntent;
        }
        return resultIntent;
    }

}
