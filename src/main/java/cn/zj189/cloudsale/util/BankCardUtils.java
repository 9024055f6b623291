package cn.zj189.cloudsale.util;

import cn.zj189.cloudsale.R;

/**
 * 银行卡号校验、发卡行识别与显示
 */
public class BankCardUtils {

    /**
     * Card number prefixes (BIN) of a few banks: prefix, bank name, card type.
     */
    private static final String[][] BINS = {
            {"622202", "工商银行", "借记卡"}, {"622208", "工商银行", "借记卡"},
            {"621226", "工商银行", "借记卡"}, {"621225", "工商银行", "借记卡"},
            {"621700", "建设银行", "借记卡"}, {"622700", "建设银行", "借记卡"},
            {"436742", "建设银行", "借记卡"}, {"436728", "建设银行", "信用卡"},
            {"622848", "农业银行", "借记卡"}, {"622845", "农业银行", "借记卡"},
            {"621661", "中国银行", "借记卡"}, {"621785", "中国银行", "借记卡"},
            {"622588", "招商银行", "借记卡"}, {"621483", "招商银行", "借记卡"},
            {"439225", "招商银行", "信用卡"},
            {"622262", "交通银行", "借记卡"}, {"622260", "交通银行", "借记卡"},
            {"621098", "邮储银行", "借记卡"}, {"622188", "邮储银行", "借记卡"},
    };

    /**
     * True for 15 to 19 digits that pass the Luhn check.
     */
    public static boolean checkBankCard(String cardNumber) {
        String number = formatBankCard(cardNumber);
        if (!number.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * The issuing bank known from the card's prefix, or null.
     */
    public static String getBankName(String cardNumber) {
        String[] bin = findBin(cardNumber);
        return bin == null ? null : bin[1];
    }

    /**
     * Bank and card type as "工商银行·借记卡", or null for an unknown prefix.
     */
    public static String getBankcardType(String cardNumber) {
        String[] bin = findBin(cardNumber);
        return bin == null ? null : bin[1] + "·" + bin[2];
    }

    /**
     * Keeps the first and last four characters and hides the rest, for example
     * "6222021234567890123" gives "6222***********0123".
     */
    public static String maskBankCard(String cardNumber) {
        String number = formatBankCard(cardNumber);
        if (number.length() <= 8) {
            return number;
        }
        StringBuilder builder = new StringBuilder(number.substring(0, 4));
        for (int i = 4; i < number.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(number.substring(number.length() - 4)).toString();
    }

    /**
     * The card number without spaces.
     */
    public static String formatBankCard(String cardNumber) {
        return cardNumber == null ? "" : cardNumber.replaceAll("\\s", "");
    }

    private static String[] findBin(String cardNumber) {
        String number = formatBankCard(cardNumber);
        for (String[] bin : BINS) {
            if (number.startsWith(bin[0])) {
                return bin;
            }
        }
        return null;
    }

    /**
     * Card colour of each bank.
     */
    public enum BankName {
        ICBC("工商银行", R.color.red),
        CCB("建设银行", R.color.blue_dark),
        ABC("农业银行", R.color.green_24BB60),
        BOC("中国银行", R.color.red),
        CMB("招商银行", R.color.red),
        BOCOM("交通银行", R.color.blue_dark),
        PSBC("邮储银行", R.color.green_24BB60),
        OTHER("", R.color.colorPrimary);

        private final String bankName;
        private final int color;

        BankName(String bankName, int color) {
            this.bankName = bankName;
            this.color = color;
        }

        /**
         * The bank whose name the text contains; OTHER for null or an unknown bank.
         */
        public static BankName parse(String name) {
            if (name != null) {
                for (BankName bank : values()) {
                    if (bank != OTHER && name.contains(bank.bankName)) {
                        return bank;
                    }
                }
            }
            return OTHER;
        }

        /**
         * A colour resource id.
         */
        public int getColor() {
            return color;
        }
    }
}
