package com.google.android.clockwork.home.appoid;

import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamChangeEvent$IncludeSuppressed;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamListener;

/**
 * Keeps an {@link Appoid} in step with its stream item: a new version of the item refreshes the
 * first section and the action drawer; removal of the item ends the appoid.
 */
final class AppoidStreamListener implements StreamListener {
  private final Appoid appoid;
  private final Appoid$AppoidLifecycleListener lifecycleListener;
  private final StreamItemIdAndRevision itemId;
  private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

  AppoidStreamListener(
      Appoid appoid, Appoid$AppoidLifecycleListener lifecycleListener, StreamItem streamItem) {
    this.appoid = appoid;
    this.lifecycleListener = lifecycleListener;
    this.itemId = streamItem.id;
  }

  @Override
  public final void onStreamChange(StreamChangeEvent streamChangeEvent) {
    if (streamChangeEvent.getRemovedItems_(StreamChangeEvent$IncludeSuppressed.EXCLUDE_SUPPRESSED_)
        .contains(itemId)) {
      // The item is gone, as when it is missing at load: the activity finishes with result 2.
      lifecycleListener.onComplete(2);
      return;
    }
    StreamItem updated =
        (StreamItem)
            streamChangeEvent
                .getModifiedItems_(StreamChangeEvent$IncludeSuppressed.EXCLUDE_SUPPRESSED_)
                .get(itemId);
    if (updated != null) {
      // Stream events may arrive off the main thread; the views are refreshed on it.
      appoid.streamItem = updated;
      mainThreadHandler.post(new Appoid$$Lambda$0(appoid));
    }
  }
}
