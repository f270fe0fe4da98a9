/*
 * Builds the chooser intent a watch face would send, giving its component, complication id 3, and
 * short text and icon as supported types. The activity starts under a faked calling package, and
 * the test reads the preference screen of the fragment placed in android.R.id.content. The first
 * row must be the empty choice, and the agenda row is found by its title and its summary checked.
 * Its click listener is then called directly, and the activity's result code and result intent are
 * read back.
 */
package com.google.android.clockwork.home.complications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationProviderInfo;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.wearable.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Provider chooser: started by a watch face for a result, the chooser lists the provider
 * apps, the empty choice first; picking the agenda's one provider returns its provider info.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.providerchooseractivity")
public final class ProviderChooserActivityTest {
  @Test
  public void listsProviderAppsAndReturnsThePickedProvider() {
    Application application = RuntimeEnvironment.getApplication();
    // Runs before the activity is built, so the launcher's process-wide state is in place when the
    // chooser starts.
    LauncherTestSupport.startLongLivedProcess(application);

    // What a watch face's complication helper puts in the chooser intent.
    Intent intent =
        new Intent("com.google.android.clockwork.home.complications.ACTION_CHOOSE_PROVIDER")
            .setClassName(application, ProviderChooserActivity.class.getName())
            .putExtra("android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT_NAME",
                new ComponentName("com.example.face", "com.example.face.FaceService"))
            .putExtra("android.support.wearable.complications.EXTRA_COMPLICATION_ID", 3)
            .putExtra("android.support.wearable.complications.EXTRA_SUPPORTED_TYPES",
                new int[] {ComplicationData.TYPE_SHORT_TEXT, ComplicationData.TYPE_ICON});
    ActivityController<ProviderChooserActivity> controller =
        Robolectric.buildActivity(ProviderChooserActivity.class, intent);
    // Set on the controller's activity before setup(), because setup runs onCreate and a value set
    // afterwards would come too late for it.
    shadowOf(controller.get()).setCallingPackage("com.example.face");
    ProviderChooserActivity activity = controller.setup().get();
    // Drains work posted during startup, so the fragment's rows exist before the screen is read.
    ShadowLooper.idleMainLooper();

    // The cast fails if the fragment in the content container is not the provider app chooser.
    ProviderAppChooserFragment apps =
        (ProviderAppChooserFragment) activity.getFragmentManager()
            .findFragmentById(android.R.id.content);
    PreferenceScreen screen = apps.getPreferenceScreen();
    assertEquals(
        activity.getString(R.string.complications_provider_empty),
        screen.getPreference(0).getTitle().toString());
    // Stays null if no row carries the agenda title, which assertNotNull below reports. If several
    // rows match, the last one is kept.
    Preference agenda = null;
    for (int i = 0; i < screen.getPreferenceCount(); i++) {
      // String.valueOf turns a null title into the text "null" rather than throwing, so rows
      // without titles are skipped.
      if (activity.getString(R.string.agenda_app_name)
          .equals(String.valueOf(screen.getPreference(i).getTitle()))) {
        agenda = screen.getPreference(i);
      }
    }
    assertNotNull(agenda);
    // The summary shows the provider's name, the same string the returned provider info must carry
    // as its name.
    assertEquals(
        activity.getString(R.string.config_next_event_complication_name),
        agenda.getSummary().toString());

    // The user taps the agenda row: its one provider is chosen and the chooser returns it.
    agenda.getOnPreferenceClickListener().onPreferenceClick(agenda);
    // Picking a provider finishes the chooser, so the result is already set when it is read below.
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    ComplicationProviderInfo info =
        shadowOf(activity).getResultIntent().getParcelableExtra(
            "android.support.wearable.complications.EXTRA_PROVIDER_INFO");
    assertEquals(
        activity.getString(R.string.config_next_event_complication_name), info.getProviderName());
    // TYPE_SHORT_TEXT is one of the two types the intent listed as supported.
    assertEquals(ComplicationData.TYPE_SHORT_TEXT, info.getComplicationType());
  }
}
