/*
 * Calls TestModeReceiver.onReceive directly with an empty intent, so no action or extra is needed.
 * It reads the qss_test_mode flag from the default shared preferences before and after the call.
 */
package com.google.android.clockwork.home.module.quickactions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The test mode broadcast turns on quick settings test mode in the default preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class TestModeReceiverTest {
  @Test
  public void broadcastTurnsOnQssTestMode() {
    Application context = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // An absent key reads as false, so a true value afterwards proves the receiver wrote it.
    assertFalse(prefs.getBoolean("qss_test_mode", false));

    new TestModeReceiver().onReceive(context, new Intent());

    assertTrue(prefs.getBoolean("qss_test_mode", false));
  }
}
