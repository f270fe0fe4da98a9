// Stand-in for the internal performance library's TimerEvent (not served by any registry).
package com.google.android.libraries.performance.primes;

import android.os.SystemClock;

/** A started timer: the elapsed-realtime instant it started at, and where it stopped. */
public class TimerEvent {
  public long startTime;
  public long endTime = -1;

  public TimerEvent() {
    this.startTime = SystemClock.elapsedRealtime();
  }

  public TimerEvent(long startTime) {
    this.startTime = startTime;
  }

  public void stop() {
    endTime = SystemClock.elapsedRealtime();
  }

  public boolean isRunning() {
    return endTime < 0;
  }

  public void reset() {
    startTime = SystemClock.elapsedRealtime();
    endTime = -1;
  }

  public long getDurationMillis() {
    return (endTime < 0 ? SystemClock.elapsedRealtime() : endTime) - startTime;
  }
}
