/*
 * A timed measurement that is ended and recorded by calling stop.
 */
package com.google.android.clockwork.common.logging;

/**
 * Timed record
 */
public interface CwTimer {
  public void stop();
}
