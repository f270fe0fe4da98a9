/*
 * Answers which other nodes advertise one capability, reading the comms' capability map on each
 * call so results follow the latest state; the observable form wraps the same lookup.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import com.google.android.clockwork.common.gcore.wearable.CapabilityApiReader$CapabilityApiQuery;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.clockwork.common.reactive.Result;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.Sets;


final class NoGmsCapabilityApiReader$MyCapabilityApiQuery implements CapabilityApiReader$CapabilityApiQuery {
  private final NoGmsCapabilityApiReader reader;
  private final int nodeFilter;
  private final String capability;

  @Override
  public final ImmutableSet getAsSet() {
    // With the connected-only filter and no remote link, the answer is empty rather than the last
    // known advertisers.
    if (nodeFilter == NoGmsCapabilityApiReader$NodeFilter.CONNECTED_
        && !reader.noGms.isRemoteNodeConnected()) {
      return ImmutableSet.of();
    } else {
      ImmutableSetMultimap capabilitiesByNode = reader.noGms.getCapabilitiesByNode();
      // The capability-to-node mapping; the multimap builds it once and caches it.
      ImmutableSetMultimap inverse = capabilitiesByNode.inverse();
      // ImmutableSetMultimap.get gives an empty set for an unknown capability, so the null checks
      // below pass. Example: if the local node and node r both list it, nodes is {local, r}.
      ImmutableSet nodes = inverse.get(capability);
      ImmutableSet localNodes = ImmutableSet.of(reader.noGms.localNodeId);
      Preconditions.checkNotNull(nodes, "set1");
      Preconditions.checkNotNull(localNodes, "set2");
      // Removing the local id leaves {r}; copyOf snapshots the difference view.
      return ImmutableSet.copyOf(Sets.difference(nodes, localNodes));
    }
  }

  @Override
  public final CwReactive$Observable asObservable() {
    return CwReactive$Observable.fromSupplier(() -> Result.success(getAsSet()));
  }

  NoGmsCapabilityApiReader$MyCapabilityApiQuery(
      NoGmsCapabilityApiReader reader, int nodeFilter, String capability) {
    this.reader = reader;
    this.nodeFilter = nodeFilter;
    this.capability = (String) Preconditions.checkNotNull(capability);
  }
}
