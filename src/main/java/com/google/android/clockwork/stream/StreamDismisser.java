package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;

/** Interface for StreamItems to be dismissed from somewhere else on the system. */
public interface StreamDismisser {
  /** Dismisses the {@link StreamItem}. */
  void dismiss(StreamItemIdAndRevision idAndRev, String packageName);

  /** Dismisses the {@link StreamItem} as a result of a user swipe. */
  void dismissFromSwipe(StreamItemIdAndRevision idAndRev, String packageName);

  /** Dismisses all the {@link StreamItem}s associated with a package. */
  void dismissAll(String packageName);
}
