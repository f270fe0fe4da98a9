package com.google.android.clockwork.stream;

import android.content.Context;

/** Holds the context used to read telephony-related settings. */
public final class StreamFiltererImpl$TelephonySettingsProvider {
  public final Context context;

  /**
   * Its context is used for global settings reads and call-capable connection lookups.
   */
  public StreamFiltererImpl$TelephonySettingsProvider(Context context) {
    this.context = context;
  }
}
