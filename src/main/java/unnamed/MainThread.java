/*
 * Static helpers tied to the main Looper's thread. runOnMainThread runs a Runnable inline when
 * called on that thread, and otherwise posts it to a main-looper Handler to run later;
 * assertMainThread checks the current thread with Preconditions3.checkState.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static final Thread mainThread;
    private static final Handler mainHandler;

    static {
        mainThread = Looper.getMainLooper().getThread();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void runOnMainThread(final Runnable r) {
        if (isMainThread()) {
            r.run();
            return;
        }
        MainThread.mainHandler.post(r);
    }

    public static void assertMainThread() {
        Preconditions3.checkState(isMainThread(), "Must be called on the main thread");
    }

    private static boolean isMainThread() {
        return Thread.currentThread() == MainThread.mainThread;
    }
}
