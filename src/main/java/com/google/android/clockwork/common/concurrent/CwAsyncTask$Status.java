/*
 * Integer task states; CwAsyncTask.submitOnExecutor relies on them being the consecutive values 1,
 * 2 and 3.
 */
package com.google.android.clockwork.common.concurrent;

public final class CwAsyncTask$Status {
  public static final int PENDING = 1;
  public static final int RUNNING = 2;
  public static final int FINISHED = 3;
  private static final int[] VALUES = {PENDING, RUNNING, FINISHED};
}
