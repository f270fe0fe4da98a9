/*
 * Debounces a callback on the main thread. start() queues a message with what 1 for delivery 3000
 * ms later, and when it arrives the handler runs whatever Runnable is set at that moment.
 * isPending() and cancel() check and clear those queued messages, so a caller can restart the
 * delay by cancelling before starting again. The shared INSTANCE passes a creator that builds
 * HideyPeekTimerImpl to a LazyContextSupplier, along with the interface's simple name.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

/**
 * Hidey peek timer. Used to delay/debounce hidey peeking.
 */
public interface HideyPeekTimer {
  LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          new LazyContextSupplier$InstanceCreator() {
            @Override
            public HideyPeekTimer createNewInstance(Context context) {
              return new HideyPeekTimerImpl();
            }
          },
          HideyPeekTimer.class.getSimpleName());

  /**
   * Handles {@link HideyPeekTimer} operations on the main thread.
   */
  final class HideyPeekTimerImpl implements HideyPeekTimer {
    private Runnable mCallback;
    private final Handler mHandler =
        new Handler(
            Looper.getMainLooper(),
            new Handler.Callback() {
              @Override
              public boolean handleMessage(Message msg) {
                boolean handled = true;

                switch (msg.what) {
                  case 1:
                    if (mCallback != null) {
                      // mCallback is read when the message is delivered, so a callback set after
                      // start() still runs, and a null one lets the message pass with no effect.
                      mCallback.run();
                    }
                    break;
                  default:
                    String valueOf = String.valueOf(msg);
                    Log.w(
                        "HideyPeekTimer",
                        new StringBuilder(42 + String.valueOf(valueOf).length())
                            .append("got unknown message on hideypeek handler: ")
                            .append(valueOf)
                            .toString());
                    // Returning false lets the Handler fall back to its own handleMessage for any
                    // message whose what is not 1.
                    handled = false;
                }

                return handled;
              }
            });

    @Override
    public void setCallback(Runnable r) {
      mCallback = r;
    }

    @Override
    public void start() {
      // Each call queues another message and leaves earlier ones in place, so two start() calls
      // without cancel() run the callback twice, about 3000 ms after each call.
      mHandler.sendEmptyMessageDelayed(1, 3000L);
    }

    @Override
    public boolean isPending() {
      return mHandler.hasMessages(1);
    }

    @Override
    public void cancel() {
      mHandler.removeMessages(1);
    }
  }

  void setCallback(Runnable r);

  void start();

  boolean isPending();

  void cancel();
}
