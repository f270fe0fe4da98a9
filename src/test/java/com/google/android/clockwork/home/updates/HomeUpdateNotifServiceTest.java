/*
 * Checks the update reminder end to end in a freshly started launcher process. A fake Gservices
 * provider serves a release version code and timestamp, and a Gservices change broadcast is sent.
 * The test then follows the started services to the update service, runs it on that intent, and
 * finds the posted item in the stream by package and tag. It fires the item's second action, runs
 * the service on the hide intent, and checks that the item is gone and a defer time is stored. The
 * provider must be registered before the broadcast, and started services are drained before each
 * step so each read belongs to that step.
 */
package com.google.android.clockwork.home.updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.QueryOnlyProvider;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.wearable.app.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import unnamed.HomeUpdateNotifController;

/**
 * Update reminder: in the started launcher, a Gservices change starts the update check; with
 * a release newer than the installed build
 * and older than the installed build by more than the expiration days, the reminder posts its
 * non-dismissable update item on the launcher's stream; its second action hides it for a day.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.homeupdatenotifservice")
public final class HomeUpdateNotifServiceTest {
  /** The Gservices settings the device is given: key to value. */
  public static final class GservicesSettings extends QueryOnlyProvider {
    /**
     * Filled by the test before the provider is registered; a key with no entry yields an empty
     * cursor, as an unset setting.
     */
    public final Map<String, String> values = new HashMap<>();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] keys, String order) {
      // Answers only the first selection argument, so keys must hold at least one element. For
      // keys {"cw:home_release_version_code"} with that key stored, the cursor has one row of key
      // and value; otherwise it has none.
      MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
      if (values.containsKey(keys[0])) {
        cursor.addRow(new Object[] {keys[0], values.get(keys[0])});
      }
      return cursor;
    }
  }

  @Test
  public void postsTheUpdateItemOnTheStreamAndHidesItForADay() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    PackageInfo installed =
        application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
    GservicesSettings gservices = new GservicesSettings();
    // One above the installed code, so the release counts as newer: installed 100 gives "101".
    gservices.values.put("cw:home_release_version_code", String.valueOf(installed.versionCode + 1));
    // The release timestamp lies 61 days after the installed build's last update time.
    gservices.values.put(
        "cw:home_release_timestamp_ms",
        String.valueOf(installed.lastUpdateTime + TimeUnit.DAYS.toMillis(61)));
    // Queries to this authority now reach the map above; this must happen before the broadcast
    // that triggers the check reads the settings.
    ShadowContentResolver.registerProviderInternal("com.google.android.gsf.gservices", gservices);

    // The Gservices change that carries the release starts the check.
    while (shadowOf(application).getNextStartedService() != null) {}
    // Services started earlier were drained just above, so the services read next come from this
    // broadcast.
    application.sendBroadcast(new Intent("com.google.gservices.intent.action.GSERVICES_CHANGED"));
    ShadowLooper.idleMainLooper();
    // Other services may start too; the loop skips them. If the update service never starts, the
    // next read returns null and getComponent throws, failing the test.
    Intent show = shadowOf(application).getNextStartedService();
    while (!HomeUpdateNotifService.class.getName().equals(show.getComponent().getClassName())) {
      show = shadowOf(application).getNextStartedService();
    }
    assertEquals(HomeUpdateNotifController.buildUpdateNotifIntent(application).getAction(), show.getAction());
    // The service is created with the found intent and handled directly and synchronously; the
    // main looper is idled afterwards so work it posted to the main thread runs.
    HomeUpdateNotifService service =
        Robolectric.buildService(HomeUpdateNotifService.class, show).create().get();
    service.onHandleIntent(show);
    ShadowLooper.idleMainLooper();

    StreamManager streamManager =
        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(application))
            .getStreamManager();
    // Throws AssertionError if no item with the update tag is in the stream.
    StreamItem item = findUpdateItem(streamManager, application);
    assertFalse(item.data.isDismissable());
    assertEquals(
        application.getString(R.string.home_update_notif_service_text_2),
        String.valueOf(item.data.getMainPage().title));
    // Two actions: index 1, fired below, is the one that hides the item.
    assertEquals(2, item.data.getMainPage().getActionCount());

    // The second action sends the hide back to the service.
    while (shadowOf(application).getNextStartedService() != null) {}
    // Sending the action's PendingIntent is recorded as a started service, which is read back and
    // handled like the first intent.
    item.data.getMainPage().getAction(1).getActionIntent().send();
    Intent hide = shadowOf(application).getNextStartedService();
    assertEquals(HomeUpdateNotifService.class.getName(), hide.getComponent().getClassName());
    service.onHandleIntent(hide);
    ShadowLooper.idleMainLooper();

    assertNull(findUpdateItemOrNull(streamManager, application));
    // Reads 0 when the service stored nothing, which fails the check below.
    long deferUntil =
        application.getSharedPreferences("HomeUpdateNotif", 0).getLong("defer_until", 0L);
    // The bound is 23 hours rather than 24, leaving room for time passed since the service stored
    // it: a value of now plus 24 hours, taken a few milliseconds ago, still exceeds now plus 23
    // hours.
    assertTrue(deferUntil > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(23));
  }

  private static StreamItem findUpdateItem(StreamManager streamManager, Application application) {
    StreamItem item = findUpdateItemOrNull(streamManager, application);
    if (item == null) {
      throw new AssertionError("no update item in the stream");
    }
    return item;
  }

  /**
   * Returns the first stream item whose id has this app's package and the tag "updatehome", or
   * null when none matches.
   */
  private static StreamItem findUpdateItemOrNull(
      StreamManager streamManager, Application application) {
    for (StreamItem item : streamManager.getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0()) {
      if (application.getPackageName().equals(item.id.packageName)
          && "updatehome".equals(item.id.tag)) {
        return item;
      }
    }
    return null;
  }
}
