/*
 * Binds MostRecentAppProviderService through ComplicationRecorder and sends the same update twice.
 * The first update runs with no history, so the complication shows its placeholder text. Before
 * the second, the test registers a fake Maps activity and writes a history string into the
 * launcher preferences. Because the shared recorder keeps only the latest data, each assertion
 * reads the answer to the update just before it.
 */
package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.HomePrefsMigrations;

/**
 * The most recent app complication shows its "no recent app" text while the launcher history
 * names no installed app, and the newest installed app of the history, opening it, once it does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class MostRecentAppProviderServiceTest {
  private final ComplicationRecorder manager = new ComplicationRecorder();

  @Test
  public void showsNewestInstalledAppOfTheHistory() throws Exception {
    MostRecentAppProviderService service =
        Robolectric.setupService(MostRecentAppProviderService.class);
    IComplicationProvider provider = ComplicationRecorder.bind(service);
    provider.onUpdate(6, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    // Idling the main looper runs the service's posted reply, so manager.sent is filled in before
    // it is read.
    ShadowLooper.idleMainLooper();
    assertEquals(
        service.getString(R.string.no_recent_app_complication_text),
        manager.sent.getLongText().getText(service, 0L).toString());

    ActivityInfo maps = new ActivityInfo();
    maps.packageName = "com.example.maps";
    maps.name = "com.example.maps.Main";
    maps.nonLocalizedLabel = "Maps";
    Shadows.shadowOf(service.getPackageManager()).addOrUpdateActivity(maps);
    // Each history entry has the form "label : class : package". The "Gone" entry names a package
    // with no registered activity, which leaves Maps as the only app that can be shown. commit()
    // writes synchronously, so the next update already sees the new history.
    HomePrefsMigrations.openMigratingPreferences(service, "launcherprefs").edit()
        .putString("history",
            "4\nGone : com.example.gone.Main : com.example.gone\nMaps : com.example.maps.Main : com.example.maps\n")
        .commit();
    provider.onUpdate(6, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    ShadowLooper.idleMainLooper();
    assertEquals("Maps", manager.sent.getLongText().getText(service, 0L).toString());
    // The tap intent points straight at the history entry's package and class.
    assertEquals(new ComponentName("com.example.maps", "com.example.maps.Main"),
        Shadows.shadowOf(manager.sent.getTapAction()).getSavedIntent().getComponent());
  }
}
