package cn.zj189.cloudsale.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.util.report.ReporterUtils;

/**
 * 剪切板
 */
public class ClipboardUtils {

    private static ClipboardUtils instance;

    private final ClipboardManager manager;

    private ClipboardUtils(Context context) {
        manager = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static synchronized ClipboardUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardUtils(context);
        }
        return instance;
    }

    /**
     * Puts the text on the system clipboard.
     */
    public static void addText(String text) {
        ClipboardManager manager = getInstance(SKApplication.getContext()).manager;
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Long-press sharing: makes a short link of the url and copies it. A product share is reported
     * with the product's id; genShortLinkAndCopy adds the short-link share mode.
     */
    public static void tryToGetShortUrl(String id, String url, Type type) {
        ReporterUtils.ReportContent report = ReporterUtils.instance.clearAll()
                .setUserId(UserUtils.getUserId())
                .setCompanyId(UserUtils.getCompanyId())
                .setUrl(url);
        if (type == Type.Product) {
            report.setAction(ReporterUtils.Actions.ShareProduct).setProductId(id);
        }
        Context context = SKApplication.getCurrentActivity();
        ShortLinkUtils.genShortLinkAndCopy(context == null ? SKApplication.getContext() : context, url);
    }

    public enum Type {
        Product, Event
    }
}
