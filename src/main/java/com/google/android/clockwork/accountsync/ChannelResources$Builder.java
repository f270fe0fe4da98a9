/*
 * Mutable holder whose public fields the caller fills before passing it to the ChannelResources
 * constructor, which copies what it needs once. Leaving channel null makes the resources act as
 * the source side. In that case remoteNodeId must name the peer, because there is no channel to
 * take a node id from.
 */
package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.common.accountsync.DisplayOptions;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.protocomm.channel.GoogleApiClientProvider;
import com.google.android.gms.wearable.Channel;

import java.util.List;

/**
 * Builder for ChannelResources.
 */
public final class ChannelResources$Builder {
  public Channel channel;
  public AccountManager accountManager;
  public GoogleApiClientProvider clientProvider;
  public IExecutors executors;
  public boolean isAccountManagementRestricted;
  public CwEventLogger eventLogger;
  /** The node a source connects to. */
  public String remoteNodeId;
  public DisplayOptions displayOptions;
  /** The operations a source runs, in order. */
  public List operations;
}
