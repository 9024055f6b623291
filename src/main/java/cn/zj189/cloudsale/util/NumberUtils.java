package cn.zj189.cloudsale.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式化与密码规则
 */
public class NumberUtils {

    private static final double WAN = 10000d;
    private static final double YI = 100000000d;

    /**
     * A price with two decimals; from ten thousand on it is given in 万, for example 12.5 gives
     * "12.50" and 123456 gives "12.35万".
     */
    public static String formatW(double price) {
        if (Math.abs(price) >= WAN) {
            return round(price / WAN) + "万";
        }
        return round(price);
    }

    /**
     * An amount with thousands separators and two decimals, for example 12345.6 gives "12,345.60".
     */
    public static String formatNumber(double number) {
        return new DecimalFormat("#,##0.00").format(number);
    }

    /**
     * A numeric text shortened to 万 or 亿 with at most two decimals, for example "123456789"
     * gives "1.23亿"; text that is not a number is returned unchanged.
     */
    public static String formatBigNumber(String number) {
        double value;
        try {
            value = Double.parseDouble(number);
        } catch (Exception e) {
            return number;
        }
        if (Math.abs(value) >= YI) {
            return strip(value / YI) + "亿";
        }
        if (Math.abs(value) >= WAN) {
            return strip(value / WAN) + "万";
        }
        return number;
    }

    /**
     * A login password must have 6 to 20 characters and contain both a letter and a digit.
     */
    public static boolean isRightPassword(String password) {
        return password != null
                && password.length() >= 6 && password.length() <= 20
                && password.matches(".*[A-Za-z].*")
                && password.matches(".*\\d.*");
    }

    private static String round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String strip(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
