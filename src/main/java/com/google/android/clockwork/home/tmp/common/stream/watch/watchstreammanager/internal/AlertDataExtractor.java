/*
 * Holds an extrinsic alerting filter and a monotone clock in final fields; the constructor only
 * stores the two references. Each instance therefore keeps the filter and clock it was built with
 * for its whole life.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;

/** Extracts alert data from stream items. */
public final class AlertDataExtractor {

  public final ExtrinsicAlertingFilter extrinsicAlertingFilter;
  public final MonotoneClock clock;

  public AlertDataExtractor(ExtrinsicAlertingFilter extrinsicAlertingFilter, MonotoneClock clock) {
    this.extrinsicAlertingFilter = extrinsicAlertingFilter;
    this.clock = clock;
  }
}
