package com.microblink.util;

/**
 * Logging with "{}" placeholders, filled with the arguments in turn; the tag is the simple class
 * name of the object that logs.
 */
public final class Log {

    private Log() {
    }

    public static void v(Object tag, String message, Object... args) {
        android.util.Log.v(tag(tag), format(message, args));
    }

    public static void d(Object tag, String message, Object... args) {
        android.util.Log.d(tag(tag), format(message, args));
    }

    public static void i(Object tag, String message, Object... args) {
        android.util.Log.i(tag(tag), format(message, args));
    }

    public static void w(Object tag, String message, Object... args) {
        android.util.Log.w(tag(tag), format(message, args));
    }

    public static void e(Object tag, String message, Object... args) {
        android.util.Log.e(tag(tag), format(message, args));
    }

    public static void e(Object tag, Throwable throwable, String message, Object... args) {
        android.util.Log.e(tag(tag), format(message, args), throwable);
    }

    private static String tag(Object tag) {
        return tag.getClass().getSimpleName();
    }

    /** Placeholders without an argument stay as written; arguments left over are dropped. */
    private static String format(String message, Object... args) {
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int arg = 0;
        int at;
        while (arg < args.length && (at = message.indexOf("{}", from)) >= 0) {
            sb.append(message, from, at).append(args[arg++]);
            from = at + 2;
        }
        return sb.append(message.substring(from)).toString();
    }
}
