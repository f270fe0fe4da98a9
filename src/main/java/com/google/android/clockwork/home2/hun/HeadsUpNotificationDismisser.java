/*
 * Accepts dismiss, swipe-dismiss and dismiss-all requests and ignores them, so for heads-up
 * notifications those calls have no effect.
 */
package com.google.android.clockwork.home2.hun;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.stream.StreamDismisser;

/**
 * A no-op implementation of StreamDismisser.
 */
public final class HeadsUpNotificationDismisser implements StreamDismisser{

  @Override
  public void dismiss(StreamItemIdAndRevision idAndRev, String packageName) {
    // noop
  }

  @Override
  public void dismissFromSwipe(StreamItemIdAndRevision idAndRev, String packageName) {
    // noop
  }

  @Override
  public void dismissAll(String packageName) {
    // noop
  }
}
