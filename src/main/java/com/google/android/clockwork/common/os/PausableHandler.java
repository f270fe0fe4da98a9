/*
 * A Handler that holds back messages while paused and delivers them in arrival order once
 * unpaused. dispatchMessage queues a copy of each message arriving while paused, except the
 * unpause callback; unpause() posts that callback through the looper, and when it runs,
 * dispatchUnpause clears the flag and drains the lock-guarded queue.
 */
package com.google.android.clockwork.common.os;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.Queue;

public final class PausableHandler extends Handler {
    private final Object lock = new Object();
    private final Queue pendingMessages = new ArrayDeque();
    /**
     * Starts true so nothing is delivered before the first unpause callback runs; volatile so
     * writes from other threads reach the looper thread.
     */
    public volatile boolean paused = true;
    public final Runnable unpauseCallback = new PausableHandlerUnpauseCallback(this);

    public PausableHandler() {
        this((byte) 0);
    }

    private PausableHandler(byte unused) {
        this(false, Looper.myLooper(), null);
    }

    /**
     * Passing false posts the unpause callback right away; passing true stays paused until
     * unpause() is called.
     */
    public PausableHandler(boolean z, Looper looper, Handler.Callback callback) {
        super(looper, callback);
        if (!z) {
            unpause();
        }
    }

    public final void unpause() {
        post(unpauseCallback);
    }

    @Override
    public final void dispatchMessage(Message message) {
        // While paused, everything except the unpause callback is queued for later dispatch.
        if (paused && message.getCallback() != unpauseCallback) {
            // A copy is needed because the looper recycles the original message once
            // dispatchMessage returns.
            Message message1 = Message.obtain(message);
            synchronized (lock) {
                pendingMessages.add(message1);
            }
        } else {
            super.dispatchMessage(message);
        }
    }

    final void dispatchUnpause() {
        paused = false;
        synchronized (lock) {
            // Drains first-in first-out and rechecks paused on each pass, so if a drained message
            // sets paused back to true, the rest stay queued for a later unpause.
            while (!pendingMessages.isEmpty() && !paused) {
                super.dispatchMessage((Message) pendingMessages.remove());
            }
        }
    }

    @Override
    public final String toString() {
        StringWriter writer = new StringWriter();
        IndentingPrintWriter writer1 = new IndentingPrintWriter(writer, "  ");
        writer1.println("PausableHandler");
        writer1.increaseIndent();
        synchronized (lock) {
            int size = pendingMessages.size();
            writer1.println(new StringBuilder(41).append("Messages pending for unpause: ").append(size).toString());
            writer1.increaseIndent();
            for (Message message : (Queue<Message>) pendingMessages) {
                writer1.println(message.toString());
            }
            writer1.decreaseIndent();
            writer1.println("Underlying handler:");
            writer1.increaseIndent();
            writer1.println(super.toString());
            writer1.decreaseIndent();
        }
        writer1.decreaseIndent();
        return writer.toString();
    }
}
