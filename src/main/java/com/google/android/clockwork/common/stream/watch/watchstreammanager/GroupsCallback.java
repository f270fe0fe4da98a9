package com.google.android.clockwork.common.stream.watch.watchstreammanager;

import com.google.common.collect.ImmutableList;

/**
 * A callback from the WatchStreamManager.
 */
public interface GroupsCallback {

  /**
   * The callback when the query is complete.
   * @param groups groups matching the query.
   */
  public void onGroups(ImmutableList groups);
}
