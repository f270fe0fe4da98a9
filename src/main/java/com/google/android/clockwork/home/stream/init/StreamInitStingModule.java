package com.google.android.clockwork.home.stream.init;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;

import android.os.HandlerThread;
import android.os.Looper;

/** Provides dependencies of StreamInitSting */
public final class StreamInitStingModule {
  public static Looper provideLooper() {
    // Spawn a background-priority thread for stream work.
    HandlerThread previewThread =
        new HandlerThread("StreamLooper", THREAD_PRIORITY_BACKGROUND);
    // Start the thread before getLooper; on a thread that has not started, getLooper returns null.
    previewThread.start();
    return previewThread.getLooper();
  }
}
