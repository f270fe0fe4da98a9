package com.google.android.clockwork.common.concurrent;

/**
 * The strict mode policy that a thread factory hands to the runnables of its threads; the
 * executors pick one of {@link CwStrictMode#LAX_POLICY} and {@link CwStrictMode#USER_POLICY}.
 */
public final class CwStrictMode$Policy {
  public CwStrictMode$Policy() {}
}
