package com.google.android.clockwork.home.notificationsettings;

import static org.junit.Assert.assertEquals;

import androidx.preference.PreferenceScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J12: the notification settings activity opens the top-level screen, with one entry per app list
 * (system apps, enabled apps) that reopens the fragment on that list.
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
}
