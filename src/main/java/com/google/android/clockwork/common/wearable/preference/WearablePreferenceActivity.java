package com.google.android.clockwork.common.wearable.preference;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** An activity that shows one preference fragment as its whole content. */
public class WearablePreferenceActivity extends Hilt_WearablePreferenceActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Callers name the fragment to show and its arguments in these extras; a recreated activity
    // gets its fragment back from the fragment manager.
    String fragmentName = getIntent().getStringExtra(":android:show_fragment");
    if (savedInstanceState == null && fragmentName != null) {
      showFragment(Fragment.instantiate(
          this, fragmentName, getIntent().getBundleExtra(":android:show_fragment_args")));
    }
  }

  /** Shows the fragment as the activity's content, in place of any shown before. */
  public void showFragment(Fragment fragment) {
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
  }
}
