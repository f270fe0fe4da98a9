/*
 * Holds the shared ongoing activity state: a concurrent map of active items keyed by id, and a
 * concurrent set of change listeners, both updated directly by callers. getActiveOngoingItems
 * copies the current values into an immutable list, so later map changes do not alter a list
 * already returned.
 */
package com.google.android.clockwork.wcs.ongoingactivity;

import com.google.android.clockwork.wcs.service.ongoingactivity.WcsOngoingActivityChangeListener;
import com.google.android.libraries.wear.wcs.contract.ongoingactivity.OngoingActivityId;
import com.google.android.libraries.wear.wcs.contract.ongoingactivity.OngoingActivityItem;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class OngoingActivityManager {
  public final Map<OngoingActivityId, OngoingActivityItem> activeOngoingActivityItems =
      new ConcurrentHashMap<>();
  public final Set<WcsOngoingActivityChangeListener> listeners = Sets.newConcurrentHashSet();

  public ImmutableList<OngoingActivityItem> getActiveOngoingItems() {
    return ImmutableList.copyOf(activeOngoingActivityItems.values());
  }
}
