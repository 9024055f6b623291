/*
 * Formats epoch milliseconds by a pattern through UIHelper.formatDate.
 */
package cn.zj189.cloudsale.util;

/**
 * 日期工具
 */
public class DateUtils {

    public static String formatDate(long millis, String pattern) {
        return UIHelper.formatDate(pattern, millis);
    }
}
