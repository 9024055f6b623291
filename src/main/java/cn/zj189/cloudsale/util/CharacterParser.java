package cn.zj189.cloudsale.util;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into pinyin initials for the letter index of the contact lists.
 * <p>
 * The first-level characters of GB2312 (0xB0A1-0xD7F9) are ordered by pinyin, so the initial of
 * such a character follows from the range its code falls in. Latin letters and digits are kept;
 * any other character (second-level characters, symbols) is kept as it is, so it sorts under "#".
 */
public class CharacterParser {

    private static final int[] CODES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
            0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA
    };

    private static final char[] INITIALS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'w', 'x', 'y', 'z'
    };

    private static final Charset GBK = Charset.forName("GBK");

    private static final CharacterParser INSTANCE = new CharacterParser();

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The initials of the text, one per character, for example "张三a" gives "zsa".
     */
    public String getSelling(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(getInitial(text.charAt(i)));
        }
        return builder.toString();
    }

    private char getInitial(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GBK);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= CODES[i] && code < CODES[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
