package com.google.android.clockwork.common.concurrent;

import android.os.StrictMode;

/** The app's access to {@link StrictMode}: policies for pool threads and temporary exemptions. */
public final class CwStrictMode {
  /** Policy of background and daemon threads. */
  public static final CwStrictMode$Policy LAX_POLICY = new CwStrictMode$Policy();
  /** Policy of the user executor's threads. */
  public static final CwStrictMode$Policy USER_POLICY = new CwStrictMode$Policy();

  private CwStrictMode() {}

  /** Permits disk reads on this thread; returns the policy to give back to restoreStrictMode. */
  public static StrictMode.ThreadPolicy allowDiskReads() {
    return StrictMode.allowThreadDiskReads();
  }

  public static void restoreStrictMode(StrictMode.ThreadPolicy policy) {
    StrictMode.setThreadPolicy(policy);
  }

  /** Reports a slow task to StrictMode (seen when the thread's policy detects custom slow calls). */
  public static void noteSlowCall() {
    StrictMode.noteSlowCall("CwExecutors slow task");
  }
}
