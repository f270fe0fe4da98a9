/*
 * Declares three ways to record metrics: adding a count to a counter under given dimensions,
 * adding a count to one histogram bucket, and recording a timer value passed as millis.
 */
package com.google.android.clockwork.common.logging;

import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.HistogramClearcutCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.common.logging.Cw$CwCounterDimensions;

public interface CounterWriter {
  void incrementCounter(ClearcutCounter counter,
      Cw$CwCounterDimensions dimensions, int count);

  void incrementHistogram(HistogramClearcutCounter counter, int bucket, int count);

  void recordTimer(TimerCounter counter, long millis);
}
