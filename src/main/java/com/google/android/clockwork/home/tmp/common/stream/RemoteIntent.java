package com.google.android.clockwork.home.tmp.common.stream;

import android.content.Intent;
import android.os.Bundle;

/**
 * Contains the information in an Intent in a form that can safely be transmitted across processes.
 */
public final class RemoteIntent {

  public final int type;
  public final String action;
  public final String packageName;
  /**
   * May be null, both for an intent with no extras and for a bundle without the key.
   */
  public final Bundle extras;

  public RemoteIntent(int type, Intent intent) {
    // Only action, package, extras and flags are carried; other intent fields such as component
    // and data are dropped.
    this(type, intent.getAction(), intent.getPackage(), intent.getExtras(), intent.getFlags());
  }

  private RemoteIntent(int type, String action, String packageName, Bundle extras, int flags) {
    this.type = type;
    this.action = action;
    this.packageName = packageName;
    this.extras = extras;
    // Keep only an allowed subset of the intent flags.
    this.flags = flags & 0x4208000;
  }

  /**
   * Returns a RemoteIntent from the given `bundle`, or null if the input was badly formed.
   */
  public static RemoteIntent fromBundle(Bundle bundle) {
    if (bundle == null) {
      return null;
    }
    int type = bundle.getInt("type");
    String action = bundle.getString("action");
    String packageName = bundle.getString("packageName");
    Bundle extras = bundle.getBundle("extras");
    // A missing key reads as 0, meaning no flags.
    int flags = bundle.getInt("flags");

    // getInt returns 0 for a missing key, so a missing type, action or package makes the bundle
    // malformed.
    if (type == 0 || action == null || packageName == null) {
      return null;
    }

    return new RemoteIntent(type, action, packageName, extras, flags);
  }

  public final int flags;
}
