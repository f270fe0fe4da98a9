package com.google.android.clockwork.home.tmp.common.stream.streammanager;

@Deprecated
/**
 * A listener that is notified when a filter changes.
 * @deprecated */
public interface StreamFilterer$ChangedListener {
  /**
   * StreamDatabase keeps a matching deprecated method that refilters stored items.
   */
  @Deprecated
  void onStreamFiltererChanged();
}
