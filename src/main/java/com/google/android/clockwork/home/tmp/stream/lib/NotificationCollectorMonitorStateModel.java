/*
 * Holds mutable, package-private monitor state with no logic, shared by the classes that read and
 * update it.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

/** Clerical data class for {@link NotificationCollectorMonitor}. */
public final class NotificationCollectorMonitorStateModel {
  int numRevivesAttempted;
  boolean incrementedStartCounter;
  boolean requestRebindFailed;
  boolean consideredReboot;
  boolean componentHackFailed;
  int lastHackTried;
  int reasonForAwaken;
  boolean shouldReboot;
}
