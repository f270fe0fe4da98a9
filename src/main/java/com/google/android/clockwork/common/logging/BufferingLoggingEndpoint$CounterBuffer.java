/*
 * Holds three multisets of counter, histogram and timer increments. incrementCell adds a pair of
 * metric and key, neither of which may be null, with count i. Repeated cells accumulate counts
 * rather than adding entries.
 */
package com.google.android.clockwork.common.logging;

import android.util.Pair;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

final class BufferingLoggingEndpoint$CounterBuffer {
  public final Multiset incrementedCounters = HashMultiset.create();
  public final Multiset incrementedHistograms = HashMultiset.create();
  public final Multiset recordedTimers = HashMultiset.create();

  static void incrementCell(Multiset multiset, Object obj, Object obj2, int i) {
    multiset.add(Pair.create(Preconditions.checkNotNull(obj), Preconditions.checkNotNull(obj2)), i);
  }
}
