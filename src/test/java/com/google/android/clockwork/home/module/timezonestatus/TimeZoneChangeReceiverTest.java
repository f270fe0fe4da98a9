/*
 * Tests the time-zone status module with a fake ModuleBus that records emitted events and stubs
 * every other method. After initialize, the test sends two identical ACTION_TIMEZONE_CHANGED
 * broadcasts carrying a "time-zone" extra. It idles the main looper after each so the registered
 * receiver runs. The module's currentTimeZoneId field separates a real change from a repeat.
 */
package com.google.android.clockwork.home.module.timezonestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.TimeZoneChangedEvent;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.EventDispatchCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A system time-zone change reaches the home bus once, as a TimeZoneChangedEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class TimeZoneChangeReceiverTest {
  /**
   * Holds every emitted event, from either emit overload, in arrival order for the assertions.
   */
  private final List<Object> emitted = new ArrayList<>();
  private final ModuleBus bus =
      new ModuleBus() {
        @Override public void register(ModuleBus$Registrant registrant) {}
        @Override public void unregister(ModuleBus$Registrant registrant) {}
        @Override public boolean tryEnterUiMode(UiMode toMode, HomeTransition transition) { return false; }
        @Override public boolean tryEnterUiMode(UiMode toMode, HomeTransition transition, UiModeChangeEvent event) { return false; }
        @Override public void exitUiMode(UiMode uiMode) {}
        @Override public void goHome() {}
        @Override public void emit(Object event) { emitted.add(event); }
        @Override public void emit(Object event, EventDispatchCallback callback) { emitted.add(event); }
      };

  @Test
  public void timeZoneBroadcastEmitsEventOnlyWhenZoneDiffers() {
    Application context = RuntimeEnvironment.getApplication();
    TimeZoneStatusModule module = new TimeZoneStatusModule(context);
    module.initialize(bus);
    // Picks a zone that differs from the module's starting zone: Asia/Kolkata if it already reads
    // Asia/Tokyo, otherwise Asia/Tokyo. This way the first broadcast is always a change.
    String other = "Asia/Tokyo".equals(module.currentTimeZoneId) ? "Asia/Kolkata" : "Asia/Tokyo";

    context.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", other));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, emitted.size());
    assertTrue(emitted.get(0) instanceof TimeZoneChangedEvent);
    // The stored zone now equals the broadcast zone, so the repeat below compares as equal.
    assertEquals(other, module.currentTimeZoneId);

    // The same zone again is no change: nothing more is emitted.
    context.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", other));
    shadowOf(Looper.getMainLooper()).idle();
    // The count is still one, so the second broadcast added nothing.
    assertEquals(1, emitted.size());
  }
}
