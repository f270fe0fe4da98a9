package com.google.android.clockwork.wcs.ios;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;

import java.util.Locale;
import java.util.Random;

final class WriteResultSubscriber implements CwReactive$Subscriber<Exception> {
  /**
   * The data that we tried to write.
   */
  private final BridgedMediaData data;

  /**
   * Reference to parent class so we can modify its state in the event of failures.
   */
  private final AmsMediaListener listener;

  WriteResultSubscriber(AmsMediaListener listener, BridgedMediaData data) {
    this.listener = listener;
    this.data = data;
  }

  @Override
  public void onComplete(Exception exception) {
    if (exception != null) {
      // The count is shared with the listener and grows by one per consecutive failure. The value
      // is reported in the timeline message.
      long retryDelay = ++listener.writeFailureCount
          * AmsMediaListener.STARTUP_FAILURE_LINEAR_FALLBACK_MS;

      // Jitter the delay by a random factor between 0.5 and 1.5
      long jitteredRetryDelay = (long) (retryDelay * (new Random().nextFloat() + 0.5F));

      // Clamp the upper bound of the retry delay to 10 seconds
      jitteredRetryDelay = Math.min(jitteredRetryDelay, AmsMediaListener.STARTUP_FAILURE_MAX_RETRY_DELAY_MS);

      listener.timeline.add(StreamTimelineEventType.MEDIA_AMS_ERROR_PUTTING_ITEM,
          String.format(
          Locale.US,
              "Error %s. Retry updateDataItem attempt %d. Trying again in %d ms",
              exception, listener.writeFailureCount, jitteredRetryDelay));
      // The retry goes through the same 50 ms coalescing path, so newer data queued in the
      // meantime replaces this retry.
      Runnable retryRunnable = () -> listener.writeMediaControlDataItem(data);
      listener.handler.postDelayed(retryRunnable, jitteredRetryDelay);
      listener.queuedRunnables.add(retryRunnable);
    } else {
      listener.writeFailureCount = 0;
    }
  }
}
