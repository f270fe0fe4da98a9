/*
 * Tests the pay-enabled state module with a fake ModuleBus whose emit overloads record each event
 * in a list, while its other methods do nothing or return false. The test initializes the module
 * on that bus and sends the same PACKAGE_CHANGED intent for the app's own package twice. It idles
 * the main looper after each send so the receiver runs, then checks the list. The list must be
 * empty while the FastPay component keeps its state, and hold one PayEnabledStateEvent once the
 * component is enabled.
 */
package com.google.android.clockwork.home.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.PayEnabledStateEvent;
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

/**
 * A PACKAGE_CHANGED broadcast reaches the module's receiver, which emits the new pay-enabled
 * state when the FastPay activity was enabled or disabled, and nothing when it stayed the same.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class PayEnabledStateReceiverTest {
  /**
   * Collects events from both emit overloads in order. JUnit creates a new test instance for each
   * test, so the list starts empty every time.
   */
  private final List<Object> emitted = new ArrayList<>();
  private final ModuleBus bus =
      new ModuleBus() {
        @Override
        public void register(ModuleBus$Registrant registrant) {}

        @Override
        public void unregister(ModuleBus$Registrant registrant) {}

        @Override
        public boolean tryEnterUiMode(UiMode toMode, HomeTransition dummyTransition) {
          return false;
        }

        @Override
        public boolean tryEnterUiMode(
            UiMode toMode, HomeTransition dummyTransition, UiModeChangeEvent event) {
          return false;
        }

        @Override
        public void exitUiMode(UiMode uiMode) {}

        @Override
        public void goHome() {}

        @Override
        public void emit(Object event) {
          emitted.add(event);
        }

        @Override
        public void emit(Object event, EventDispatchCallback callback) {
          emitted.add(event);
        }
      };

  @Test
  public void packageChangedEmitsNewFastPayState() {
    Application app = RuntimeEnvironment.getApplication();
    new PayEnabledStateModule(app).initialize(bus);
    // The package: URI names the app itself, whose FastPay component is toggled below.
    Intent changed =
        new Intent(Intent.ACTION_PACKAGE_CHANGED, Uri.parse("package:" + app.getPackageName()));

    app.sendBroadcast(changed);
    shadowOf(Looper.getMainLooper()).idle();
    // The FastPay component has not changed state yet, so this broadcast must produce no event.
    assertTrue(emitted.isEmpty());

    // Enabling the component changes the state the module reads, so resending the identical
    // broadcast must now produce exactly one event.
    app.getPackageManager()
        .setComponentEnabledSetting(
            new ComponentName(app, "com.google.android.clockwork.home.pay.FastPayActivity"),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP);
    app.sendBroadcast(changed);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, emitted.size());
    // The cast fails the test if the emitted object is not a PayEnabledStateEvent.
    assertTrue(((PayEnabledStateEvent) emitted.get(0)).isFastPayEnabled);
  }
}
