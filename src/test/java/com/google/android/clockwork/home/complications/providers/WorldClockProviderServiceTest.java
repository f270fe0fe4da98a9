/*
 * Checks WorldClockProviderService by binding it through onBind with the update-request action. A
 * hand-written IComplicationManager stub records only the latest data sent. The test drives
 * WorldClockProviderConfigActivity by calling the click listeners of its continent row and then
 * its zone row. The config activity receives complication id 7, the same id used for every update,
 * so the zone chosen on that screen is the one the next update reads.
 */
package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationManager;
import android.support.wearable.complications.IComplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The world clock complication shows the time of the zone chosen for it on its configuration
 * screen, titled with its code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class WorldClockProviderServiceTest {
  /**
   * A one-element array gives the anonymous stub a slot it can write to; each update overwrites
   * it.
   */
  private final ComplicationData[] sent = new ComplicationData[1];
  private final IComplicationManager.Stub manager =
      new IComplicationManager.Stub() {
        @Override
        public void updateComplicationData(int complicationId, ComplicationData data) {
          sent[0] = data;
        }
      };

  @Test
  public void updateUsesChosenZoneElseLondonOrNewYork() throws Exception {
    WorldClockProviderService service = Robolectric.setupService(WorldClockProviderService.class);
    IBinder binder =
        service.onBind(
            new Intent("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST"));
    IComplicationProvider provider = IComplicationProvider.Stub.asInterface(binder);

    provider.onUpdate(7, ComplicationData.TYPE_SHORT_TEXT, manager.asBinder());
    String defaultCode = sent[0].getShortTitle().getText(service, 0L).toString();
    // When the default zone has London's raw offset, the expected code is NYC, otherwise LON. For
    // example, a UTC default has raw offset 0, the same as London, so NYC is expected.
    assertEquals(
        java.util.TimeZone.getDefault().getRawOffset()
                == java.util.TimeZone.getTimeZone("Europe/London").getRawOffset()
            ? "NYC"
            : "LON",
        defaultCode);

    // The user chooses New Delhi, under Asia, on the complication's configuration screen.
    WorldClockProviderConfigActivity config =
        Robolectric.buildActivity(
                WorldClockProviderConfigActivity.class,
                new Intent()
                    .putExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", 7))
            .setup()
            .get();
    choose(config.uiCallbacks.controller.continentsUi.fragment.getPreferenceScreen(), "Asia");
    // Lets the main-thread work queued by the continent click run before timeZonesFragment is
    // read.
    ShadowLooper.idleMainLooper();
    choose(((PreferenceFragment) config.timeZonesFragment).getPreferenceScreen(), "New Delhi");
    provider.onUpdate(7, ComplicationData.TYPE_SHORT_TEXT, manager.asBinder());
    assertEquals("DEL", sent[0].getShortTitle().getText(service, 0L).toString());
    // Midnight UTC is 05:30 in Kolkata: only that zone gives the half hour.
    String time = sent[0].getShortText().getText(service, 0L).toString();
    // contains("5:30") accepts both "05:30" and "5:30" with or without an AM/PM suffix.
    assertEquals(true, time.contains("5:30"));

    provider.onUpdate(7, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    // Only the type is checked here: a long-text request must not come back as short-text data.
    assertNotEquals(ComplicationData.TYPE_SHORT_TEXT, sent[0].getType());
  }

  /**
   * Calls the click listener of every row whose title matches. If no row matches, nothing happens
   * and the later assertions catch it; a matching row without a listener throws a
   * NullPointerException.
   */
  private static void choose(PreferenceScreen screen, String title) {
    for (int i = 0; i < screen.getPreferenceCount(); i++) {
      Preference row = screen.getPreference(i);
      if (title.equals(String.valueOf(row.getTitle()))) {
        row.getOnPreferenceClickListener().onPreferenceClick(row);
      }
    }
  }
}
