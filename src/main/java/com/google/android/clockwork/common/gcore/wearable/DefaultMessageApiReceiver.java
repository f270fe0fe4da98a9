/*
 * Holds a non-null WearableHost given at construction and has no other members.
 */
package com.google.android.clockwork.common.gcore.wearable;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.android.clockwork.host.WearableHost;

public final class DefaultMessageApiReceiver {
  private final WearableHost wearableHost;

  public DefaultMessageApiReceiver(WearableHost host) {
    wearableHost = checkNotNull(host);
  }
}
