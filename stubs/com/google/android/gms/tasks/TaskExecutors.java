// Stand-in for the Play services tasks library's executors: the main thread, and the direct one
// the library uses for its own listeners.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Runs commands on the main thread. */
    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /** Runs commands at once on the calling thread. */
    static final Executor DIRECT = Runnable::run;

    private TaskExecutors() {}
}
