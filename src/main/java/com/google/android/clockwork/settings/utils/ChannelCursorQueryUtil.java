package com.google.android.clockwork.settings.utils;

import android.content.ContentValues;
import android.os.Bundle;

/** Builds query arguments and update values for notification channel queries. */
public final class ChannelCursorQueryUtil {
  /** Returns a Bundle to select all channels for a given package. */
  public static Bundle queryArgsForPackage(String packageName) {
    Bundle channelCursorQueryArgs = new Bundle();
    // Query arguments use "_q_" keys, while the block values below use "_u_" keys.
    channelCursorQueryArgs.putString("channel_q_package", packageName);
    return channelCursorQueryArgs;
  }

  /** Returns ContentValues to block or unblock a given package. */
  public static ContentValues getContentValuesForBlockingApp(String packageName, boolean block) {
    ContentValues values = new ContentValues();
    // The package and block flag travel together as one update for the whole package.
    values.put("channel_u_package", packageName);
    values.put("channel_u_block", block);
    return values;
  }
}
