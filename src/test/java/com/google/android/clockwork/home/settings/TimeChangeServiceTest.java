package com.google.android.clockwork.home.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.android.clockwork.api.common.settings.PhoneSettings;
import com.google.android.clockwork.home.QueryOnlyProvider;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.gms.wearable.DataMap;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Phone time zone: in the started launcher, after the phone's settings named its zone, a
 * wall-clock change makes the registered time-set receiver send the re-evaluate request by
 * component; it reaches the time change service, which finds the watch still
 * off the phone's zone and asks the settings' time service to set it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.timechangeservice")
public final class TimeChangeServiceTest {
  /** The settings app's provider, as a watch set to take its time zone from the phone has it. */
  public static final class PhoneTimeZoneSettings extends QueryOnlyProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
      cursor.addRow(new Object[] {uri.getLastPathSegment(), 0});
      return cursor;
    }
  }

  @Test
  public void reevaluateRequestSetsThePhoneZone() {
    Application application = RuntimeEnvironment.getApplication();
    ProviderInfo settingsApp = new ProviderInfo();
    settingsApp.authority = "com.google.android.wearable.settings";
    Robolectric.buildContentProvider(PhoneTimeZoneSettings.class).create(settingsApp);
    LauncherTestSupport.startLongLivedProcess(application);
    String phoneZone =
        "Asia/Tokyo".equals(TimeZone.getDefault().getID()) ? "Europe/Paris" : "Asia/Tokyo";
    DataMap phone = new DataMap();
    phone.putString("settings.TIME_ZONE", phoneZone);
    ((SettingsDataItemReader) SettingsDataItemReader.INSTANCE.get(application))
        .updateTimeZoneFromPhoneSettings(PhoneSettings.fromByteArray(phone.toByteArray()));
    while (shadowOf(application).getNextStartedService() != null) {}

    // The wall clock is set: the receiver the long-lived process registered asks for the
    // re-evaluation by component.
    application.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
    ShadowLooper.idleMainLooper();
    Intent reevaluate = shadowOf(application).getNextStartedService();
    while (reevaluate != null && !reevaluate.filterEquals(
        SettingsIntents.getReevaluatePhoneTimeZoneIntent())) {
      reevaluate = shadowOf(application).getNextStartedService();
    }
    assertNotNull("re-evaluation requested", reevaluate);
    assertEquals(TimeChangeService.class.getName(), reevaluate.getComponent().getClassName());
    TimeChangeService service =
        Robolectric.buildService(TimeChangeService.class, reevaluate).create().get();
    service.onHandleIntent(reevaluate);

    Intent setZone = shadowOf(application).getNextStartedService();
    assertNotNull("time zone set requested", setZone);
    assertEquals(SettingsIntents.getSetTimeZoneIntent(phoneZone).getComponent(),
        setZone.getComponent());
    assertEquals(phoneZone, setZone.getStringExtra("timezone"));
  }
}
