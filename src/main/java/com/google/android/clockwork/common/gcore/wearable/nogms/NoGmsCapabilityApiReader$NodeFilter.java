/*
 * Int constants naming node filters; only CONNECTED_ is visible outside the class.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

final class NoGmsCapabilityApiReader$NodeFilter {
  public static final int CONNECTED_ = 1;
  private static final int ALL = 2;
  private static final int[] VALUES = {1, 2};
}
