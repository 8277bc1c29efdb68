/*
 * Wraps android.util.Log behind static methods, with several aliases per level that all end in one
 * Log call for that level. Debug, info, warn and error each have a form with a Throwable, which
 * the shorter forms fill with null. Messages pass through String.valueOf, so a null message is
 * logged as the text "null" instead of reaching Log as null.
 */
package logging;

import android.util.Log;

/**
 * The app's log: one entry point over android.util.Log, under the short and long names the
 * callers use.
 */
public final class Logger {

    /**
     * Static methods only, so no instances.
     */
    private Logger() {
    }

    public static void debug(String tag, String message) {
        debug(tag, message, null);
    }

    public static void debug(String tag, String message, Throwable error) {
        Log.d(tag, String.valueOf(message), error);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    /**
     * Logs at debug level, same as debug().
     */
    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        info(tag, message, null);
    }

    public static void info(String tag, String message, Throwable error) {
        Log.i(tag, String.valueOf(message), error);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void warn(String tag, String message) {
        warn(tag, message, null);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, String.valueOf(message), error);
    }

    /**
     * Short alias for warn; there is no short form that takes a Throwable.
     */
    public static void w(String tag, String message) {
        warn(tag, message, null);
    }

    /**
     * Another alias for warn, logged at warning level.
     */
    public static void warning(String tag, String message) {
        warn(tag, message, null);
    }

    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }

    public static void e(String tag, String message) {
        error(tag, message, null);
    }

    /**
     * Short error form that keeps the Throwable, unlike the two-argument e().
     */
    public static void e(String tag, String message, Throwable error) {
        error(tag, message, error);
    }

    /**
     * Same as error with a Throwable.
     */
    public static void logError(String tag, String message, Throwable error) {
        error(tag, message, error);
    }
}
