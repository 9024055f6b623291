package cn.zj189.cloudsale.util;

/**
 * 文本工具
 */
public class MyTextUtils {

    /**
     * A name that is an 11-digit mobile number is shown with its middle four digits hidden, for
     * example "13812345678" becomes "138****5678"; any other text is returned unchanged.
     */
    public static String phoneToText(String text) {
        if (text != null && text.matches("1\\d{10}")) {
            return text.substring(0, 3) + "****" + text.substring(7);
        }
        return text;
    }
}
