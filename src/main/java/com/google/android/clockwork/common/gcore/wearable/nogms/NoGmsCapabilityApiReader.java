/*
 * Answers capability queries from a NoGmsCrossNodeComms, handing out query objects that read its
 * capability map each time they are evaluated.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import com.google.android.clockwork.common.gcore.wearable.CapabilityApiReader;
import com.google.android.clockwork.common.gcore.wearable.CapabilityApiReader$CapabilityApiQuery;
import com.google.common.base.Preconditions;

public final class NoGmsCapabilityApiReader implements CapabilityApiReader {
  public final NoGmsCrossNodeComms noGms;

  public NoGmsCapabilityApiReader(NoGmsCrossNodeComms noGms) {
    this.noGms = (NoGmsCrossNodeComms) Preconditions.checkNotNull(noGms);
  }

  @Override
  public final CapabilityApiReader$CapabilityApiQuery connectedRemoteNodesWithCapability(String capability) {
    return new NoGmsCapabilityApiReader$MyCapabilityApiQuery(
        this, NoGmsCapabilityApiReader$NodeFilter.CONNECTED_, capability);
  }
}
