package com.google.android.clockwork.home.notificationsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;
import com.google.android.clockwork.common.wearable.preference.WearablePreferenceActivity;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The notification settings activity opens the top-level screen, with one entry per app list
 * (system apps, enabled apps) that reopens the fragment on that list; a card's long press opens an
 * app's muted-apps screen, whose switch mutes the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class NotificationSettingsPreferenceActivityTest {
  @Test
  public void opensTopLevelAppLists() {
    NotificationSettingsPreferenceActivity activity =
        Robolectric.buildActivity(NotificationSettingsPreferenceActivity.class).setup().get();

    NotificationSettingsPreferenceFragment fragment = (NotificationSettingsPreferenceFragment)
        activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    PreferenceScreen screen = fragment.getPreferenceScreen();
    assertEquals(2, screen.getPreferenceCount());
    assertEquals(NotificationSettingsPreferenceFragment.class.getName(),
        screen.getPreference(0).getFragment());
    assertEquals(0, screen.getPreference(0).getExtras().getInt("app_list_filter", -1));
    assertEquals(2, screen.getPreference(1).getExtras().getInt("app_list_filter", -1));
  }

  /** In the started launcher (a sandbox of its own), whose process sets up the data layer client. */
  @Test
  @Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.notificationsettingspreferenceactivity")
  public void cardLongPressOpensMutedAppsScreenThatMutesAndUnmutes() throws InterruptedException {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    Intent intent = StreamCard.notificationSettingsIntent(application,
        MutedAppsPreferenceFragment.class.getName(), "com.example.chat", "Chat", null);
    WearablePreferenceActivity activity =
        Robolectric.buildActivity(WearablePreferenceActivity.class, intent).setup().get();

    MutedAppsPreferenceFragment fragment = (MutedAppsPreferenceFragment)
        activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    TwoStatePreference mute = (TwoStatePreference) fragment.getPreferenceScreen().getPreference(1);
    mute.performClick();
    // The data layer acknowledges the mute's data item.
    for (int i = 0; i < 10; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(fragment.mutedAppsStore.isAppMuted("com.example.chat"));

    // A second tap unmutes: the data layer acknowledges the item's delete.
    mute.performClick();
    for (int i = 0; i < 10; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertFalse(fragment.mutedAppsStore.isAppMuted("com.example.chat"));
  }
}
