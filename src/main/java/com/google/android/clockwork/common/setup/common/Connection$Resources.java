/*
 * Bundles the Android context and the wearable channel that a connection is built from, passed
 * together to its constructor.
 */
package com.google.android.clockwork.common.setup.common;

import android.content.Context;

import com.google.android.gms.wearable.Channel;

/**
 * All resources for a connection.
 */
public final class Connection$Resources {
  public final Context context;
  public final Channel channel;

  public Connection$Resources(Context context, Channel channel) {
    this.context = context;
    this.channel = channel;
  }
}
