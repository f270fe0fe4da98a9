// Stand-in for the performance-monitoring library's fallback metric receiver (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.transmitter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives metric snapshots that a transmitter could not send; metrics are off, so it drops them. */
public class LifeboatReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
