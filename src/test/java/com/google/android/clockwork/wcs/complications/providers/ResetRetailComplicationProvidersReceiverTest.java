/*
 * Stores a time zone id and code for world clock complication 3 and a launcher app for
 * complication 5 in their per-provider settings. It then delivers the retail-reset intent straight
 * to the receiver from a hand-built Hilt component. Afterwards both world clock keys read null,
 * the launcher value is unchanged, and exactly one update-all broadcast names the
 * WorldClockProviderService class. The plain Application means no application start runs, so that
 * single broadcast comes from the receiver.
 */
package com.google.android.clockwork.wcs.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Resetting the retail demo forgets the zones chosen for the world clock complications and
 * asks them all to update; other providers' choices stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class ResetRetailComplicationProvidersReceiverTest {
  @Test
  public void retailResetClearsWorldClockChoicesAndRequestsUpdate() {
    Application context = RuntimeEnvironment.getApplication();
    DaggerWcsApplication_HiltComponents_SingletonC component =
        new DaggerWcsApplication_HiltComponents_SingletonC(new ApplicationContextModule(context));
    // Choices as the config activities store them.
    ComplicationProviderSettings worldClock =
        new ComplicationProviderSettings("wcs.complications.providers.WorldClockProviderService", context);
    // Both world clock keys are set, so the checks below show the reset clears each of them and
    // not just one.
    worldClock.setValue(3, "key_time_zone_id", "Asia/Tokyo");
    worldClock.setValue(3, "key_time_zone_code", "TYO");
    ComplicationProviderSettings launcher =
        new ComplicationProviderSettings("wcs.complications.providers.LauncherProviderService", context);
    launcher.setValue(5, "key_launcher_app_component", "com.example/.Main");

    // As the core services' long-lived process registers it for the retail reset broadcast.
    component
        .resetRetailComplicationProvidersReceiver()
        .onReceive(context, new Intent("com.google.android.wearable.action.ACTION_RESET_RETAIL_MODE"));

    assertNull(worldClock.getValue(3, "key_time_zone_id"));
    assertNull(worldClock.getValue(3, "key_time_zone_code"));
    // The launcher keeps its value under its own settings name, showing the reset only touches the
    // world clock settings.
    assertEquals("com.example/.Main", launcher.getValue(5, "key_launcher_app_component"));
    List<Intent> sent = shadowOf(context).getBroadcastIntents();
    // One broadcast rather than one per complication: an update-all request covers every
    // complication of the provider.
    assertEquals(1, sent.size());
    assertEquals(
        "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL", sent.get(0).getAction());
    assertEquals(
        "com.google.android.clockwork.wcs.complications.providers.WorldClockProviderService",
        sent.get(0)
            .<ComponentName>getParcelableExtra(
                "android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT")
            .getClassName());
  }
}
