/*
 * Static helpers for the web pages the app opens. They add a mobile flag and pick share titles for
 * specific page names, URL-encode and decode text in UTF-8, and split a query string into a map.
 * Page matching uses only the last path segment of the URL.
 */
package cn.zj189.cloudsale.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * URL工具类
 */
public class UrlUtils {
    /**
     * For the listed pages, adds mobile=true to the query, before any fragment. Example: ".../sk_promotion.html?id=1" becomes
     * ".../sk_promotion.html?id=1&mobile=true".
     */
    public static String checkAndAppend(String url) {
        Uri uri = Uri.parse(url);
        String segment = uri.getLastPathSegment();
        if (!TextUtils.isEmpty(segment)) {
            switch (segment) {
                case "sk_combination.html":
                case "sk_combination_list.html":
                case "sk_promotion.html":
                case "sk_seckill_list.html":
                case "sk_seckill_detail.html":
                    url = uri.buildUpon().appendQueryParameter("mobile", "true").build().toString();
            }
        }
        return url;
    }

    /**
     * Returns "" only if the encoding is rejected; otherwise it returns the decoded text.
     */
    public static String decode(String UrlText) {
        try {
            return URLDecoder.decode(UrlText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e("Exception:%s", e);
        }

        return "";
    }

    public static String encode(String UrlText) {
        try {
            // Null or empty input is encoded as "" and so returns "".
            return URLEncoder.encode(TextUtils.isEmpty(UrlText)
                    ? ""
                    : UrlText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e("Exception:%s", e);
        }

        return "";
    }

    /**
     * Matches only the last path segment. ".../sk_promotion.html?id=1" has segment
     * sk_promotion.html and gets its title, while unlisted or empty segments give "".
     */
    public static String getSpecialTitle(String url) {
        String title;
        Uri uri = Uri.parse(url);
        String segment = uri.getLastPathSegment();
        if (TextUtils.isEmpty(segment)) {
            return "";
        }
        switch (segment) {
            case "sk_combination_list.html":
                title = "超低价团购";
                break;

            case "sk_promotion.html":
                title = "精彩活动，邀你体验";
                break;

            case "sk_seckill_list.html":
                title = "限时秒杀，疯狂抢购";
                break;

            default:
                title = "";
                break;
        }

        return title;
    }

    public static Map<String, String> parseUrl(String url) {
        Map<String, String> map = new HashMap<>();
        //去掉头尾空格
        String s = url.trim();
        s = truncateUrlPage(s);
        if (s == null) {
            return map;
        }
        String[] strArray = s.split("[&]");
        for (String aStrArray : strArray) {
            String[] parms = aStrArray.split("[=]");
            if (parms.length > 1) {
                map.put(parms[0], parms[1]);
            } else {
                if (!parms[0].equals("")) {
                    map.put(parms[0], "");
                }
            }
        }
        return map;
    }

    private static String truncateUrlPage(String url) {
        url = url.trim();
        // Only the part between the first and the second '?' is returned. A URL without '?', or
        // with nothing after it, gives null.
        String[] strArray = url.split("[?]");
        return url.length() > 1 && strArray.length > 1 && strArray[1] != null
                ? strArray[1]
                : null;
    }
}
