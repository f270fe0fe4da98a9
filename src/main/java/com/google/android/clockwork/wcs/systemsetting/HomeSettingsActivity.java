/*
 * Wearable preference activity whose onCreate runs the base setup first and then shows a
 * MediaControlsFragment as its content.
 */
package com.google.android.clockwork.wcs.systemsetting;

import android.os.Bundle;

import com.google.android.clockwork.common.wearable.preference.WearablePreferenceActivity;

import unnamed.MediaControlsFragment;

public class HomeSettingsActivity extends WearablePreferenceActivity {
  @Override
  protected final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    showFragment(new MediaControlsFragment());
  }
}
