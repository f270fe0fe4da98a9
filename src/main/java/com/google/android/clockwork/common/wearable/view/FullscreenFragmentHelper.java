package com.google.android.clockwork.common.wearable.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import java.util.List;

/**
 * Shows fragments full screen over an activity's content, each on top of the previous one, and
 * keeps the input focus on the top one.
 */
public final class FullscreenFragmentHelper {
  public final FragmentActivity activity;

  public FullscreenFragmentHelper(FragmentActivity activity) {
    this.activity = activity;
  }

  /** Adds the fragment over the content at once; nothing happens once the activity is going. */
  public void showFragment(Fragment fragment) {
    if (activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    activity
        .getSupportFragmentManager()
        .beginTransaction()
        .add(android.R.id.content, fragment)
        .commitNow();
    focusCurrentFragment();
  }

  /** Gives the input focus to the view of the fragment on top, if it has one. */
  public void focusCurrentFragment() {
    List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
    for (int i = fragments.size() - 1; i >= 0; i--) {
      View view = fragments.get(i).getView();
      if (view != null) {
        view.requestFocus();
        return;
      }
    }
  }
}
