/*
 * Main-looper handler that runs the stream updates AdapterListener posts from other threads, so
 * the adapter is only touched on the main thread.
 */
package com.google.android.clockwork.home.stream;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamAlertData;

import java.lang.ref.WeakReference;

final class AdapterListener$Handler extends Handler {
  /**
   * Weak so queued messages don't keep the listener alive; a message that arrives after the
   * listener is collected is dropped.
   */
  private final WeakReference adapterRef;

  public AdapterListener$Handler(WeakReference adapterRef) {
    super(Looper.getMainLooper());
    this.adapterRef = adapterRef;
  }

  @Override
  public final void handleMessage(Message message) {
    AdapterListener adapterListener = (AdapterListener) adapterRef.get();
    if (adapterListener != null) {
      switch (message.what) {
        case 0:
          // Message 0 carries the alert data, and deferral stays allowed just as on the direct
          // main-thread path.
          adapterListener.applyPendingStreamUpdates(true, (StreamAlertData) message.obj);
          return;
        default:
          int what = message.what;
          Log.w("StreamAdapter", "received unknown message:" + what);
          return;
      }
    }
  }
}
