package com.google.android.clockwork.stream;

import android.content.Context;
import android.os.HandlerThread;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

/**
 * Provides a Looper running on a dedicated HandlerThread for the StreamItem producers.
 */
public class StreamLooper {
    public static final String TAG = StreamLooper.class.getSimpleName();

    /**
     * Supplies a {@link android.os.Looper} backed by a newly started HandlerThread.
     */
    public static final LazyContextSupplier LOOPER_INSTANCE =
            new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance(Context context) {
                    // start() must come before getLooper(), which waits for the thread's looper.
                    // Nothing here quits the thread.
                    HandlerThread handlerThread = new HandlerThread("StreamLooper");
                    handlerThread.start();
                    return handlerThread.getLooper();
                }
            }, TAG);
}
