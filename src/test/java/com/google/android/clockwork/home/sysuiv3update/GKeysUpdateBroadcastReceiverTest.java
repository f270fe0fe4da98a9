package com.google.android.clockwork.home.sysuiv3update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.google.android.clockwork.settings.utils.FeatureManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The move to the new system UI is for local edition devices only; on any other watch a
 * Gservices change (sysuiv3_le_flag on by default, so unlike the state in effect) offers nothing
 * and leaves a stored pending change as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class GKeysUpdateBroadcastReceiverTest {
  @Test
  public void otherWatchesIgnoreTheFlag() {
    Application context = RuntimeEnvironment.getApplication();
    // As the long-lived process does at start, on a watch without the local edition features.
    ((FeatureManager) FeatureManager.INSTANCE.get(context)).initialize(context);
    SharedPreferences prefs = context.getSharedPreferences("sysuiv3_update", Context.MODE_PRIVATE);
    prefs.edit().putBoolean("sysuiv3_pending", false).commit();

    new GKeysUpdateBroadcastReceiver()
        .onReceive(context, new Intent("com.google.gservices.intent.action.GSERVICES_CHANGED"));

    assertTrue(prefs.contains("sysuiv3_pending"));
    assertFalse(prefs.getBoolean("sysuiv3_pending", true));
    assertFalse(prefs.contains("sysuiv3_enabled"));
    assertEquals(
        0,
        shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().size());
  }
}
