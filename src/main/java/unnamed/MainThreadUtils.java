package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread and its handler: checks that a call runs on the main or on a background thread,
 * and posts work to the main thread.
 */
public final class MainThreadUtils {
    private static volatile Handler mainHandler;
    private static Thread mainThread;

    public static Handler getMainHandler() {
        if (MainThreadUtils.mainHandler == null) {
            MainThreadUtils.mainHandler = new Handler(Looper.getMainLooper());
        }
        return MainThreadUtils.mainHandler;
    }

    public static void checkBackgroundThread() {
        if (isMainThread()) {
            throw new ThreadException("Must be called on a background thread");
        }
    }

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new ThreadException("Must be called on the main thread");
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static boolean isMainThread() {
        return isMainThread(Thread.currentThread());
    }

    public static boolean isMainThread(Thread compare) {
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }
        return compare == mainThread;
    }
}
