package com.google.android.clockwork.common.wearable.preference;

import androidx.fragment.app.Fragment;

/** An activity that shows one preference fragment as its whole content. */
public class WearablePreferenceActivity extends Hilt_WearablePreferenceActivity {
  /** Shows the fragment as the activity's content, in place of any shown before. */
  public void showFragment(Fragment fragment) {
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
  }
}
