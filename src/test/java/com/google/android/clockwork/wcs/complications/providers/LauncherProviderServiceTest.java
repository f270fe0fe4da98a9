/*
 * Binds the launcher provider service and calls onUpdate twice for complication 4 through its
 * IComplicationProvider binder. Each reply is caught by a stub IComplicationManager that keeps
 * only the latest ComplicationData. With no app stored, the data shows the choose-app string, and
 * its tap action resolves to LauncherProviderConfigActivity with the complication id as an extra.
 * After an activity is installed and its component is stored under id 4, the same call shows that
 * activity's label, and a tap launches it with ACTION_MAIN.
 */
package com.google.android.clockwork.wcs.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationManager;
import android.support.wearable.complications.IComplicationProvider;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.clockwork.wcs.complications.providers.utils.ComplicationProviderSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app-shortcut complication asks the user to choose an app until one is chosen for it;
 * then it shows that app's label and a tap launches the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class LauncherProviderServiceTest {
  /**
   * Holds a single slot that each updateComplicationData call overwrites, so a read after an
   * update sees only that update's data.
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
  public void showsChooseAppUntilAnAppIsChosenThenLaunchesIt() throws Exception {
    LauncherProviderService service =
        Robolectric.buildService(LauncherProviderService.class).create().get();
    IBinder binder =
        service.onBind(
            new Intent("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST"));
    IComplicationProvider provider = IComplicationProvider.Stub.asInterface(binder);

    // The looper is idled so that any reply posted to the main thread has landed before sent[0] is
    // read.
    provider.onUpdate(4, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    ShadowLooper.idleMainLooper();
    assertEquals(
        service.getString(com.google.android.wearable.app.R.string.launcher_provider_choose_app),
        sent[0].getLongText().getText(service, 0L).toString());
    // getSavedIntent reads the intent wrapped in the PendingIntent tap action, so the checks below
    // can see its action and extras.
    Intent choose = shadowOf(sent[0].getTapAction()).getSavedIntent();
    assertEquals(
        "com.google.android.clockwork.wcs.complications.providers.ACTION_CHOOSE_LAUNCHER_APP",
        choose.getAction());
    // The default of -1 makes a missing extra fail rather than match id 4.
    assertEquals(
        4,
        choose.getIntExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", -1));
    // Resolving with MATCH_DEFAULT_ONLY shows that the choose action reaches the config activity.
    assertEquals(LauncherProviderConfigActivity.class.getName(), service.getPackageManager()
        .resolveActivity(choose, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);

    // An app installed on the watch, chosen for complication 4 as the config activity stores it.
    ComponentName app = new ComponentName("com.example.notes", "com.example.notes.NotesActivity");
    ActivityInfo activity = new ActivityInfo();
    activity.packageName = app.getPackageName();
    activity.name = app.getClassName();
    activity.nonLocalizedLabel = "Notes";
    activity.applicationInfo = new ApplicationInfo();
    activity.applicationInfo.packageName = app.getPackageName();
    // Registering the activity with a non-localized label lets the package manager return "Notes",
    // which the second update is expected to show.
    shadowOf(service.getPackageManager()).addOrUpdateActivity(activity);
    // The value stored is the flattened component, which the launch intent below must name again.
    new ComplicationProviderSettings("wcs.complications.providers.LauncherProviderService", service)
        .setValue(4, "key_launcher_app_component", app.flattenToString());

    provider.onUpdate(4, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    ShadowLooper.idleMainLooper();
    assertEquals("Notes", sent[0].getLongText().getText(service, 0L).toString());
    Intent launch = shadowOf(sent[0].getTapAction()).getSavedIntent();
    assertEquals(Intent.ACTION_MAIN, launch.getAction());
    assertEquals(app, launch.getComponent());
  }
}
