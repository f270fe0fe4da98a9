/*
 * Finds a connected remote node that advertises the handle_remote_intent capability, either
 * through a blocking lookup or through an asynchronous capability Result passed to
 * handleCapabilityResult. A lazily created instance per context picks its CapabilityApiReader from
 * a feature flag. On the asynchronous path, a successful node set goes to onCompanionNodes, which
 * hands the set's first node to the callback. Errors and empty sets are only logged, and the
 * callback is not invoked.
 */
package com.google.android.clockwork.home.companion.remoteaction;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.gcore.wearable.CapabilityApiReader;
import com.google.android.clockwork.common.gcore.wearable.DefaultCapabilityApiReader;
import com.google.android.clockwork.common.gcore.wearable.nogms.NoGmsCapabilityApiReader;
import com.google.android.clockwork.common.gcore.wearable.nogms.NoGmsCrossNodeComms;
import com.google.android.clockwork.common.reactive.Result;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.WearableHost;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.util.Set;

/**
 * Provides the ID of the connected Companion device.
 */
public final class CompanionNode {

  public final CapabilityApiReader capabilityApiReader;

  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          new LazyContextSupplier$InstanceCreator() {
            @Override
            public CompanionNode createNewInstance(Context context) {
              // When notifications-and-time-only mode is on, lookups go through
              // NoGmsCrossNodeComms instead of the shared WearableHost client.
              return new CompanionNode(
                  CommonFeatureFlags.INSTANCE.get(context).isNotificationsAndTimeOnlyModeEnabled()
                      ? new NoGmsCapabilityApiReader(
                          (NoGmsCrossNodeComms) NoGmsCrossNodeComms.INSTANCE.get(context))
                      : new DefaultCapabilityApiReader(WearableHost.getSharedClient()));
            }
          },
          "CompanionNode");

  CompanionNode(CapabilityApiReader capabilityApiReader) {
    this.capabilityApiReader = capabilityApiReader;
  }

  @Deprecated
  public String getCompanionNodeIdSync() {
    try {
      Set node =
          capabilityApiReader.connectedRemoteNodesWithCapability("handle_remote_intent")
              .getAsSet();
      // Returns the first node in the set's iteration order, so with several connected nodes only
      // one is chosen. An empty set gives null.
      return node.isEmpty() ? null : (String) node.iterator().next();
    } catch (IOException e) {
        // A failed lookup is logged and reported as null, the same as when no companion is
        // connected.
        Log.w("CompanionNode", "Failed to get capability", e);
        return null;
    }
  }

  /** Handles the result of looking up the connected companion nodes. */
  static void handleCapabilityResult(CompanionNode$CompanionNodeCallback callback, Result result) {
    result.consumeResult(
        nodes -> onCompanionNodes(callback, (ImmutableSet) nodes),
        error -> onCapabilityError((Exception) error));
  }

  private static void onCapabilityError(Exception e) {
    Log.w("CompanionNode", "Failed to get capability", e);
  }

  /** Passes the first connected companion node to the callback. */
  private static void onCompanionNodes(CompanionNode$CompanionNodeCallback callback, ImmutableSet set) {
    // With no connected node, onNode is skipped and no RPC is sent, so RemoteActionRpc.finish is
    // not reached from this path.
    if (set.isEmpty()) {
      Log.w("CompanionNode", "Companion not connected");
    } else {
      callback.onNode((String) set.iterator().next());
    }
  }
}
