/*
 * Int codes for interruption filter modes, kept only in source: 0 unknown, 1 all, 2 priority, 3
 * none, 4 alarms.
 */
package com.google.android.libraries.wear.wcs.contract.notification.interruptionfilter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InterruptionFilter {
  int INTERRUPTION_FILTER_ALARMS = 4;
  int INTERRUPTION_FILTER_ALL = 1;
  int INTERRUPTION_FILTER_NONE = 3;
  int INTERRUPTION_FILTER_PRIORITY = 2;
  int INTERRUPTION_FILTER_UNKNOWN = 0;
}
