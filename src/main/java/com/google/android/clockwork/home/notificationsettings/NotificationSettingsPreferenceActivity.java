package com.google.android.clockwork.home.notificationsettings;

import android.os.Bundle;

/** The notification settings screen: the top-level app lists of NotificationSettingsPreferenceFragment. */
public class NotificationSettingsPreferenceActivity extends Hilt_NotificationSettingsPreferenceActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) {
      showFragment(new NotificationSettingsPreferenceFragment());
    }
  }
}
