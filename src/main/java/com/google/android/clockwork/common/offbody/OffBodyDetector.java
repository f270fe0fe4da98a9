/*
 * Contract for starting off-body detection with a callback, stopping it, and dumping state.
 */
package com.google.android.clockwork.common.offbody;

import com.google.android.clockwork.common.io.Dumpable;

public interface OffBodyDetector extends Dumpable {
  boolean registerOffBodyDetection(OffBodyDetector$OffBodyCallback offBodyCallback);

  void unregisterOffBodyDetection();
}
