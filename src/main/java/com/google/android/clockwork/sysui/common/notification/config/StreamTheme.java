package com.google.android.clockwork.sysui.common.notification.config;

/** Controls appearances of Stream cards. */
public enum StreamTheme {
  DEFAULT,
  COMPACT_STREAM,
  HELIUM,
}
