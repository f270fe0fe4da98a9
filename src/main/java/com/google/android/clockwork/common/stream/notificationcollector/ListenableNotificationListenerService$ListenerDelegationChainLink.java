/*
 * Holds the arguments of one start command so the shared state can pass the intent along its
 * listener chain; only the intent can be read.
 */
package com.google.android.clockwork.common.stream.notificationcollector;

import android.content.Intent;

final class ListenableNotificationListenerService$ListenerDelegationChainLink {
  public final Intent intent;
  private final int flags;
  private final int startId;

  ListenableNotificationListenerService$ListenerDelegationChainLink(final Intent intent, final int flags, final int startId) {
    this.intent = intent;
    this.flags = flags;
    this.startId = startId;
  }
}
