/*
 * Drives the wet mode module through its enable and ended broadcasts, idling the main looper after
 * each send so the module has reacted before the assertions run. A recording event logger stands
 * in for real logging: it appends every incremented counter and every requested timer to two
 * lists, and the test compares those lists against the expected single start. The steps must run
 * in order (enable, repeated enable, ended), because the second and third checks depend on the
 * state the first one left behind.
 */
package com.google.android.clockwork.home.module.wetmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwTimer;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.logging.defs.TimerCounter;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;
import com.google.protobuf.GeneratedMessageLite;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Wet mode: the enable broadcast puts the module in wet mode once, persists the flag, keeps
 * the app to relaunch and counts the start; the ended broadcast clears flag and target.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class WetModeReceiverTest {
  /**
   * Collects the counter from each of the three incrementCounter overloads in call order, dropping
   * any dimensions, so the test can assert exactly which counters the module bumped and how often.
   */
  public final List<Object> counted = new ArrayList<>();
  /**
   * Records each TimerCounter handed to newTimer; the timer returned is a lambda with an empty
   * body, so only the request itself can be observed.
   */
  private final List<TimerCounter> timers = new ArrayList<>();

  /**
   * Flushes, event logging and histograms do nothing here; only counters and timer requests leave
   * a trace.
   */
  public final CwEventLogger logger =
      new CwEventLogger() {
        @Override public void flushCounters() {}
        @Override public void flushCountersSync() {}
        @Override public boolean isLoggingEnabled() { return true; }
        @Override
        public void logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(
            GeneratedMessageLite.Builder builder) {}
        @Override
        public void logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TKOORFDKNMERRFCTM6ABR3DTMMQRRE5TM6UPR7D5N6EBQ3ET1MOQB5DPQ4ATJ5DPQ76923DHKMARJK8LR6ARJK4HA7IS357CKLC___0(
            GeneratedMessageLite.Builder builder, CwClientEvents$ClientEvent$Type event) {}
        @Override public void incrementCounter(ClearcutCounter counter) { counted.add(counter); }
        @Override
        public void incrementCounter(ClearcutCounter counter, Cw$CwCounterDimensions dimensions) {
          counted.add(counter);
        }
        @Override public void incrementCounter(CommonCounter counter) { counted.add(counter); }
        @Override public void incrementHistogram(HistogramCounter counter, int a, int b) {}
        @Override
        public CwTimer newTimer(TimerCounter timer) {
          timers.add(timer);
          return () -> {};
        }
      };

  @Test
  public void enableThenEndedBroadcastsSetAndClearWetMode() {
    Application context = RuntimeEnvironment.getApplication();
    // initialize runs before the first broadcast is sent, with null for both arguments.
    WetModeModule module = new WetModeModule(context, logger);
    module.initialize(null, null);

    Intent enable =
        new Intent(WetModeModule.ACTION_ENABLE_WET_MODE)
            .putExtra(WetModeModule.EXTRA_RELAUNCH_COMPONENT_NAME, "com.example/.Swim");
    context.sendBroadcast(enable);
    // Robolectric delivers sent broadcasts on the main looper, so idling it runs the module's
    // handling before the checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(module.inWetMode);
    // With false as the default, this passes only if the flag was actually written as true.
    assertTrue(CwPrefs.DEFAULT.get(context).getBoolean("wet_mode_status", false));
    assertEquals("com.example/.Swim", module.relaunchComponentString);
    // Exactly one start counter and one timer after the first enable.
    assertEquals(List.of(Counter.WEAR_HOME_WET_MODE_STARTED), counted);
    assertEquals(List.of(TimerCounter.WEAR_HOME_WET_MODE_TIMER), timers);

    // A second enable while in wet mode changes nothing.
    context.sendBroadcast(
        new Intent(WetModeModule.ACTION_ENABLE_WET_MODE)
            .putExtra(WetModeModule.EXTRA_RELAUNCH_COMPONENT_NAME, "com.example/.Other"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("com.example/.Swim", module.relaunchComponentString);
    // The count stays at 1 and the relaunch target keeps its first value, so the repeated enable
    // neither counted nor replaced anything.
    assertEquals(1, counted.size());

    context.sendBroadcast(new Intent(WetModeModule.ACTION_WET_MODE_ENDED));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(module.inWetMode);
    // With true as the default, a removed key would fail this check, so the flag must be stored as
    // false.
    assertFalse(CwPrefs.DEFAULT.get(context).getBoolean("wet_mode_status", true));
    assertNull(module.relaunchComponentString);
  }
}
