/*
 * Bundles the running service with its prefs, alarm manager, logger, stream item manager, clock,
 * feature flags and question set id, so one object can be handed to the runnables.
 * DismissAndStopSelfRunnable reads service, prefs, hatsLogger and questionSetUid directly, and the
 * stop-self runnables read only service, calling stopSelf with their own start id.
 */
package com.google.android.clockwork.home.hats;

import android.app.Service;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.flags.FeatureFlags;

/** Holds the service and the dependencies used for HaTS surveys. */
final class HatsController {
  /**
   * Every field is final and set once in the constructor, so each runnable sharing this controller
   * sees the same instances.
   */
  public final Service service;
  public final HatsPrefs prefs;
  public final HatsAlarmManager alarmManager;
  public final HatsLogger hatsLogger;
  public final HatsStreamItemManager streamItemManager;
  public final MonotoneClock clock;
  public final FeatureFlags flags;
  public final String questionSetUid;

  public HatsController(Service service,
                        HatsPrefs hatsPrefs,
                        HatsAlarmManager alarmManager,
                        HatsLogger logger,
                        HatsStreamItemManager streamItemManager,
                        MonotoneClock clock,
                        FeatureFlags flags,
                        String questionSetUid) {
    this.service = service;
    this.prefs = hatsPrefs;
    this.alarmManager = alarmManager;
    this.hatsLogger = logger;
    this.streamItemManager = streamItemManager;
    this.clock = clock;
    this.flags = flags;
    this.questionSetUid = questionSetUid;
  }
}
