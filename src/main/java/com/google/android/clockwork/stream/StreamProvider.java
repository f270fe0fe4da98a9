package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.stream.StreamItem;

import java.util.List;

/** Provides access to the stream. */
public interface StreamProvider {

  /**
   * Returns a list of top-level {@link StreamItem} in the stream.
   */
  List<StreamItem> getTopLevelItems();
}
