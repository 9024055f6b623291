/*
 * Log wrappers under one fixed tag that format printf-style messages. Any message over 4000
 * characters is split into consecutive logcat entries, since logcat truncates long single entries.
 * d, i and e format through formatString and hand off to the matching print_ method, and e also
 * dumps stack traces of Exception arguments.
 */
package cn.zj189.cloudsale.util;

import android.util.Log;

/**
 * Logging helper that splits long messages into chunks of LENGTH characters.
 */
public class LogUtils {
    private static final String TAG = "LogUtils -> Print";
    private static final int LENGTH = 4000;

    public static void d(String message, Object... args) {
        print_d(TAG, formatString(message, args));
    }

    /**
     * Exception arguments get a full stack trace on stderr, while the formatted message carries
     * only their toString through %s.
     */
    public static void e(String message, Object... args) {
        if (args != null) {
            for (Object value : args) {
                if (value instanceof Exception) {
                    ((Exception) value).printStackTrace();
                }
            }
        }
        print_e(TAG, formatString(message, args));
    }

    /**
     * Formatting happens only when args are given, so a message containing % with no args is
     * logged literally instead of throwing.
     */
    private static String formatString(String message, Object... args) {
        if (args != null && args.length > 0) {
            message = String.format(message, args);
        }
        return message;
    }

    public static void i(String message, Object... args) {
        print_i(TAG, formatString(message, args));
    }

    /**
     * Null messages are dropped. Longer ones are cut into 4000-character pieces: a 9000-character
     * message logs [0,4000), [4000,8000) and [8000,9000). print_e and print_i follow the same
     * scheme.
     */
    public static void print_d(String tag, String msg) {
        if (msg != null) {
            int length = msg.length();
            if (length > LENGTH) {
                for (int i = 0; i < length; ) {

                    int last = i + LENGTH;
                    if (last > length) {
                        last = length;
                    }
                    Log.d(tag, msg.substring(i, last));
                    i = i + LENGTH;

                }
            } else {
                Log.d(tag, msg);
            }
        }
    }

    public static void print_e(String tag, String msg) {
        if (msg != null) {
            int length = msg.length();
            if (length > LENGTH) {
                for (int i = 0; i < length; ) {
                    int last = i + LENGTH;
                    if (last > length) {
                        last = length;
                    }
                    Log.e(tag, msg.substring(i, last));
                    i = i + LENGTH;

                }
            } else {
                Log.e(tag, msg);
            }
        }
    }

    public static void print_i(String tag, String msg) {
        if (msg != null) {
            int length = msg.length();
            if (length > LENGTH) {
                for (int i = 0; i < length; ) {
                    int last = i + LENGTH;
                    if (last > length) {
                        last = length;
                    }
                    Log.i(tag, msg.substring(i, last));
                    i = i + LENGTH;
                }
            } else {
                Log.i(tag, msg);
            }
        }
    }
}
