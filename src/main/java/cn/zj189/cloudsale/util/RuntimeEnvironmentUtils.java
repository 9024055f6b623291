/*
 * Reads a runtime switch file from the app's assets once at startup and uses it to set the
 * process-wide test flag and debug mode. The test flag then configures crash reporting, the server
 * request layer and the HTML URL helper. A value stored in SharedPreferences under RUNTIME_TEST
 * takes precedence over the file's test attribute. SPUtils must be initialized before init,
 * because parse reads that key through it. getDeviceInfo gathers app version, device id, screen
 * size and network type into one DeviceInfoModel, and labels the build from the same flag.
 */
package cn.zj189.cloudsale.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.zj189.cloudsale.model.DeviceInfoModel;
import cn.zj189.cloudsale.network.ServerRequest;

import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description: 运行环境辅助工具类
 */

public class RuntimeEnvironmentUtils {
    /**
     * Attribute names read from the runtime tag. A missing attribute reads as null, which
     * parseBoolean turns into false.
     */
    private final static String TEST = "test";
    private final static String DEBUG = "debug";
    private final static String LEAKTEST = "leakTest";
    /**
     * Stays false until parse has handled a runtime tag. Every method of this class reads this
     * same static field.
     */
    private static boolean isTest;

    /**
     * Each lookup is isolated so that one failure does not lose the rest. If the package lookup
     * fails, the version fields are left unset on the model. If reading the device id throws, for
     * example a SecurityException without phone-state permission, the udid is set to "".
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static DeviceInfoModel getDeviceInfo() {
        Context context = UIHelper.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        String versionName = "";
        int versionCode = 0;
        String udid = "";
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getApplicationInfo().packageName, 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            deviceInfoModel.setVersionName(versionName);
            deviceInfoModel.setVersionCode(versionCode);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }

        ///////////////////////////////////////////////////////////////////////////
        // 设备唯一标识
        ///////////////////////////////////////////////////////////////////////////
        try {
            TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            udid = tm.getDeviceId();
            deviceInfoModel.setUdid(udid);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            deviceInfoModel.setUdid("");
        }


        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        deviceInfoModel.setWidth(width);
        deviceInfoModel.setHeight(height);
        // No separator is inserted, so a release string "9" gives "Android9".
        deviceInfoModel.setModel("Android" + Build.VERSION.RELEASE);
        deviceInfoModel.setNetwork(NetworkUtils.getNetworkType().name());
        deviceInfoModel.setAgent("Okhttp3.8.0");
        // The label follows the runtime test flag, not how the APK was built. It reads "release"
        // if init has not run yet.
        deviceInfoModel.setBuild(isTest ? "debug" : "release");

        return deviceInfoModel;
    }

    /**
     * A null or empty name falls back to the bundled runtime.xml asset.
     */
    public static void init(Context context, String xmlName) {
        if (TextUtils.isEmpty(xmlName)) {
            xmlName = "runtime.xml";
        }
        parse(context, xmlName);
    }

    public static boolean isIsTest() {
        return isTest;
    }

    private static void parse(Context context, String xmlName) {
        InputStream in = XmlUtils.getXmlStreamFromAssets(context, xmlName);
        XmlPullParser parser = XmlUtils.getXmlParser(in);
        try {
            // Walks every pull-parser event until the end of the document. Only start tags named
            // runtime that carry at least one attribute are acted on, so each such tag re-applies
            // the whole configuration.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                switch (parser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        if ("runtime".equals(tag) && parser.getAttributeCount() > 0) {
                            // An override stored in preferences wins over the XML. If SPUtils has
                            // not been initialized, this throws, the catch below logs it, and
                            // nothing else in this tag is applied.
                            if (SPUtils.contain("RUNTIME_TEST")) {
                                isTest = (boolean) SPUtils.get("RUNTIME_TEST", false);
                            } else {
                                isTest = parseBoolean(parser.getAttributeValue(null, TEST));
                            }
                            boolean debug = parseBoolean(parser.getAttributeValue(null, DEBUG));
                            boolean leakTest = parseBoolean(parser.getAttributeValue(null, LEAKTEST));

                            // Crash reporting is initialized before the screen size is attached as
                            // user data to its reports.
                            Bugly.init(context, "YOUR_BUGLY_APP_ID", isTest);
                            String width = String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
                            String height = String.valueOf(context.getResources().getDisplayMetrics().heightPixels);
                            CrashReport.putUserData(context, "width", width);
                            CrashReport.putUserData(context, "height", height);

                            ServerRequest.init(isTest);
                            HtmlUrlUtils.init(isTest);
                            ServerRequest.debugable(debug);
                        }

                        break;
                    case XmlPullParser.END_TAG:
                    case XmlPullParser.START_DOCUMENT:
                    default:
                        break;
                }
                parser.next();
            }
        } catch (Exception e) {
            // Any parse or configuration failure is only logged, leaving the flag at whatever it
            // held when the failure occurred.
            LogUtils.e("Exception:%s", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case; null or any other text
     * gives false.
     */
    private static boolean parseBoolean(String boolText) {
        return Boolean.parseBoolean(boolText);
    }
}
