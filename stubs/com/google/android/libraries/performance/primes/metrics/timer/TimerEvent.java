// Stand-in for the internal performance library's TimerEvent of its timer metrics package (not served
// by any registry): the same started timer as the older primes.TimerEvent, under its newer name.
package com.google.android.libraries.performance.primes.metrics.timer;

/** A started timer; Primes.startTimer hands these out and stopTimer records their duration. */
public class TimerEvent extends com.google.android.libraries.performance.primes.TimerEvent {
  public TimerEvent() {
    super();
  }

  public TimerEvent(long startTime) {
    super(startTime);
  }
}
