/*
 * Bundles the clock, logger, account manager, client provider, executors and channel copied from a
 * ChannelResources$Builder, and decides the side of the sync from the channel. With no channel the
 * resources describe a source and carry no remote device info. With a channel they describe a
 * target whose remote device info holds the channel's node id. A log prefix naming the role and
 * node id is computed once.
 */
package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.protocomm.gms.ContextWearableClientProvider;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.gms.wearable.Channel;

/**
 * Resources used by the channel source/target code.
 */
public final class ChannelResources implements Connection$Resources {

  public static final String TAG = ChannelResources.class.getSimpleName();

  public final MonotoneClock clock;
  public final CwEventLogger eventLogger;
  public final DefaultAccountManager accountManager;
  public final ContextWearableClientProvider clientProvider;
  public final IExecutors executors;
  public final Channel channel;
  public final boolean isAccountManagementRestricted;
  /** non null if the target */
  public final RemoteDeviceInfo remoteDeviceInfo;
  public final boolean isSource;
  public final String logId;

  public ChannelResources(ChannelResources$Builder builder) {
    eventLogger = builder.eventLogger;
    accountManager = builder.accountManager;
    clientProvider = builder.clientProvider;
    executors = builder.executors;
    channel = builder.channel;
    isAccountManagementRestricted = builder.isAccountManagementRestricted;
    clock = builder.clock;

    if (channel == null) {
      // creating a source channel
      this.remoteDeviceInfo = null;
      isSource = true;
    } else {
      // created by a target
      isSource = false;
      AutoValue_RemoteDeviceInfo.Builder infoBuilder = new AutoValue_RemoteDeviceInfo.Builder();
      infoBuilder.nodeId = channel.getNodeId();
      String nodeId = infoBuilder.nodeId;
      // A channel reporting a null node id fails construction with IllegalStateException, so a
      // target never holds remote device info without a node id.
      if (nodeId == null) {
        throw new IllegalStateException("Missing required properties: nodeId");
      }
      remoteDeviceInfo = new AutoValue_RemoteDeviceInfo(nodeId);
    }
    // For example, a target on node id n gets a prefix built from this instance, "Target" and n,
    // while a source passes null for the id.
    this.logId = LogUtil.instancePrefix(
        this,
        isSource ? "Source" : "Target",
        remoteDeviceInfo == null ? null : remoteDeviceInfo.getNodeId());
  }

}
