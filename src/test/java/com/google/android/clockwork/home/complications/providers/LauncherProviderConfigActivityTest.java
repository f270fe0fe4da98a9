/*
 * Checks that the chooser opened by the app shortcut complication lists an installed app and
 * stores it when tapped. The test first registers a launchable "Notes" activity with the shadow
 * package manager. It then builds the chooser intent and checks that it resolves to
 * LauncherProviderConfigActivity. Next it sets up that activity, finds the "Notes" row in the
 * activity's preference fragment, and scrolls to it and lays it out so the row can be seen.
 * Finally it clicks the row and reads the saved component back from ComplicationProviderSettings
 * under complication id 4.
 */
package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import com.google.android.clockwork.home.LauncherTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * In the started launcher, the app shortcut complication's chooser, opened by the intent its
 * tap sends, lists the watch's apps; the chosen one is kept for that complication.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the test starts the launcher's long-lived process (see LauncherTestSupport).
@Config(sdk = 35, qualifiers = "w227dp-h227dp-round-watch-xhdpi",
    instrumentedPackages = "com.google.android.clockwork.home.starttest.launcherproviderconfigactivity")
public final class LauncherProviderConfigActivityTest {
  @Test
  public void listsTheWatchsAppsAndKeepsTheChosenOne() {
    Application application = RuntimeEnvironment.getApplication();
    // The launcher's process is started before any package or activity setup, so the chooser is
    // built inside an already started launcher.
    LauncherTestSupport.startLongLivedProcess(application);
    ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.NotesActivity");
    ActivityInfo activity = new ActivityInfo();
    activity.packageName = notes.getPackageName();
    activity.name = notes.getClassName();
    // The non-localized label "Notes" becomes the row title that the search loop below matches and
    // that showsText looks for on screen.
    activity.nonLocalizedLabel = "Notes";
    activity.applicationInfo = new ApplicationInfo();
    activity.applicationInfo.packageName = notes.getPackageName();
    shadowOf(application.getPackageManager()).addOrUpdateActivity(activity);
    // The MAIN/LAUNCHER filter makes the fake activity answer a query for launchable apps, the
    // same as a real app in the watch's launcher.
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(application.getPackageManager()).addIntentFilterForActivity(notes, launcher);

    // The intent the complication's tap sends while no app is chosen (LauncherProviderService).
    ComponentName provider = new ComponentName(application, LauncherProviderService.class);
    // Complication id 4 and the provider component are the same values used later to read the
    // stored choice, so they must match that lookup.
    Intent choose =
        new Intent("com.google.android.clockwork.home.complications.providers.ACTION_CHOOSE_LAUNCHER_APP")
            .setPackage(application.getPackageName())
            .addCategory("android.support.wearable.complications.category.PROVIDER_CONFIG")
            .putExtra("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", 4)
            .putExtra("android.support.wearable.complications.EXTRA_CONFIG_PROVIDER_COMPONENT", provider)
            .putExtra("extra_request_update", true);
    // With flags 0, resolution depends only on the manifest's filter for this action, package and
    // category.
    assertEquals(LauncherProviderConfigActivity.class.getName(),
        application.getPackageManager().resolveActivity(choose, 0).activityInfo.name);
    Activity chooser =
        Robolectric.buildActivity(LauncherProviderConfigActivity.class, choose).setup().get();
    // The chooser's fragment manager is expected to hold the preference list as its first
    // fragment.
    PreferenceFragmentCompat list = (PreferenceFragmentCompat)
        ((FragmentActivity) chooser).getSupportFragmentManager().getFragments().get(0);
    PreferenceScreen apps = list.getPreferenceScreen();
    // If no title matches, row stays null and the test fails at the scroll or the click instead of
    // at an assertion; if titles repeat, the last match wins.
    Preference row = null;
    for (int i = 0; i < apps.getPreferenceCount(); i++) {
      if ("Notes".equals(String.valueOf(apps.getPreference(i).getTitle()))) {
        row = apps.getPreference(i);
      }
    }
    // The round screen's curved list holds a few rows at a time: the user scrolls to the app.
    list.scrollToPreference(row);
    // The decor view has to be measured and laid out before showsText can find text that is
    // actually drawn in the round screen's window.
    View decor = chooser.getWindow().getDecorView();
    LauncherTestSupport.layOutOnScreen(decor);
    assertTrue(LauncherTestSupport.showsText(decor, "Notes"));
    row.performClick();
    // Choosing a row finishes the chooser.
    assertTrue(chooser.isFinishing());
    // flattenToString gives "com.example.notes/com.example.notes.NotesActivity", which is the
    // value expected under key_launcher_app_component for complication id 4.
    assertEquals(notes.flattenToString(), new ComplicationProviderSettings(provider, application)
        .getValue(4, "key_launcher_app_component"));
  }
}
