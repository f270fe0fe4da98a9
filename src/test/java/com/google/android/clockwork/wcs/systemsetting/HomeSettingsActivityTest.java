/*
 * Confirms the manifest declares the home settings activity and launches it through its lifecycle.
 * It then checks that the fragment in the content view is the media controls page, holding the
 * very preferences object the media controls read.
 */
package com.google.android.clockwork.wcs.systemsetting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MediaControlsFragment;
import unnamed.MediaControlsPreferences;

/**
 * Settings screen: the declared home settings screen opens on its media controls page,
 * which edits the home preferences the media controls read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class HomeSettingsActivityTest {
  @Test
  public void opensTheMediaControlsPageOnTheHomePreferences() {
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = new Intent().setClassName(application, HomeSettingsActivity.class.getName());
    // resolveActivity returns null when no manifest entry matches, which fails the test here,
    // before the launch.
    assertNotNull(application.getPackageManager().resolveActivity(intent, 0));
    HomeSettingsActivity activity =
        Robolectric.buildActivity(HomeSettingsActivity.class, intent).setup().get();

    MediaControlsFragment page = (MediaControlsFragment)
        activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    // assertSame compares references, so the page must hand out the shared preferences instance
    // itself.
    assertSame(MediaControlsPreferences.getPreferences(application), page.mediaSettingsProvider.get());
  }
}
