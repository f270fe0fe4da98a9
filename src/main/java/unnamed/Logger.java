package unnamed;

import android.os.Looper;
import android.util.Log;

/**
 * Static logging entry points of the tile providers and services: each message goes to LogUtil and
 * its level and tag to the sink.
 */
public final class Logger {
    /** Receives the level and tag of every message logged here. */
    public static volatile LogSink sink = NoOpLogSink.INSTANCE;

    private Logger() {
    }

    public static void log(String tag, String message) {
        sink.log(Log.DEBUG, tag);
        LogUtil.debug(tag, message);
    }

    public static void log(String tag, String format, Object... args) {
        sink.log(Log.DEBUG, tag);
        LogUtil.debugFormat(tag, format, args);
    }

    public static void logFormatted(String tag, String format, Object... args) {
        log(tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        log(tag, format, args);
    }

    public static void info(String tag, String message) {
        sink.log(Log.INFO, tag);
        LogUtil.info(tag, message);
    }

    public static void warn(String tag, String message) {
        sink.log(Log.WARN, tag);
        LogUtil.warn(tag, message);
    }

    public static void warning(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        sink.log(Log.ERROR, tag);
        LogUtil.error(tag, message);
    }

    public static void error(String tag, Throwable throwable, String message) {
        sink.log(Log.ERROR, tag);
        LogUtil.errorWithThrowable(tag, throwable, message);
    }

    public static void logError(String tag, Throwable throwable, String message) {
        error(tag, throwable, message);
    }

    /** Throws unless called on the main thread. */
    public static void assertThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
