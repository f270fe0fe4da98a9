package com.google.android.clockwork.common.accountsync;

import android.text.TextUtils;

/** Public constants for the account sync apis. */
public final class Constants {
  static final String FEATURE_ACCOUNTS = "accounts";

  /**
   * Prefixes the accounts feature, e.g. "/sync" becomes "/accounts/sync". Empty paths, paths
   * without a leading slash and paths starting with "//" are rejected.
   */
  public static String pathWithFeature(String path) {
    if (TextUtils.isEmpty(path)) {
      throw new IllegalArgumentException("you must supply a non-empty path");
    }
    if (!path.startsWith("/")) {
      throw new IllegalArgumentException("the supplied path must start with /");
    }
    if (path.startsWith("//")) {
      throw new IllegalArgumentException("the supplied path must not start with //");
    }
    if (TextUtils.isEmpty(FEATURE_ACCOUNTS)) {
      throw new IllegalArgumentException("you must supply a non-empty feature");
    }
    return '/' + FEATURE_ACCOUNTS + path;
  }

  static {
    // Runs the path checks once at class load; the returned path is discarded.
    pathWithFeature("/start_sync");
  }

  /**
   * The channel path for the sync channel (between source and target).
   */
  public static final String SYNC_CHANNEL = pathWithFeature("/sync");

  /** Message path used to start the host activity. */
  public static final String START_HOST_ACTIVITY_MESSAGE_PATH =
      pathWithFeature("/start_host_activity");
}
