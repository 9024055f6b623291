/*
 * Limits an edit field by a weighted length. Characters in CJK ideograph, CJK punctuation, general
 * punctuation and half/full-width form blocks count as 2, and all other characters count as 1.
 * When the incoming text does not fit, it keeps the longest prefix that does.
 */
package cn.zj189.cloudsale.util;

import android.text.InputFilter;
import android.text.Spanned;

public class StringLengthFilter implements InputFilter {
    /**
     * Maximum weighted length. The constructor always overwrites this default.
     */
    int max = 32;

    public StringLengthFilter(int max) {
        this.max = max;
    }

    private final boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block
                == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                ||
                block
                        == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                ||
                block
                        == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    int countChinese(String s) {
        char[] chars = s.toCharArray();
        int count = 0;
        for (int i = 0; i < chars.length; i++) {
            if (isChinese(chars[i])) {
                count++;
            }
        }
        return count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        // Remaining budget = max minus the weight of dest outside the replaced range, where the
        // weight of dest is its length plus its CJK count. Example: max 10 and dest "ab中" with
        // nothing replaced give keep = 10 - 1 - 3 = 6.
        int n = countChinese(source.toString());
        int oldLen = countChinese(dest.toString());
        int destCountLen = dest.length();

        int keep = max - oldLen - (destCountLen - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep - n >= end - start) {
            return null;
        } else {
            int count = 0;

            char[] sourceCharArray = source.toString().toCharArray();
            // Spends the budget character by character, 2 for CJK and 1 otherwise, and stops
            // before a CJK character that needs more than is left. Example: keep 6 and "中文字a"
            // leave 4, 2, then 0 after three characters, so "中文字" is kept.
            for (int i = 0; i < sourceCharArray.length; i++) {
                if (isChinese(sourceCharArray[i])) {
                    if (keep < 2) {
                        break;
                    }
                    keep = keep - 2;
                } else {
                    keep--;
                }
                count++;
                if (keep <= 0) {
                    break;
                }
            }

            return source.subSequence(start, start + count);
        }
    }
}
