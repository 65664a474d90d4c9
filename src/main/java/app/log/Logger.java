/*
 * Forwards each message to Timber at a fixed priority: d, debug and log at debug, i and info at
 * info, and warn at warn.
 */
package app.log;

import timber.log.Timber;

/**
 * The app's one logger, under the names its screens call; every call goes through Timber.
 */
public class Logger {
    public static void d(String message) {
        // What gets written depends on which Timber trees the app has planted.
        Timber.d(message);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void i(String message) {
        Timber.i(message);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void warn(String message) {
        Timber.w(message);
    }
}
