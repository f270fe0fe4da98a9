package com.google.android.clockwork.home.sysuiv3update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
 * J46: on a local edition device, a Gservices change whose sysuiv3_le_flag (on by default)
 * matches the system UI in effect drops the pending move to the other system UI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class GKeysUpdateBroadcastReceiverTest {
  @Test
  public void flagMatchingStateInEffectClearsPendingUpdate() {
    Application context = RuntimeEnvironment.getApplication();
    shadowOf(context.getPackageManager()).setSystemFeature("cn.google", true);
    ((FeatureManager) FeatureManager.INSTANCE.get(context)).initialize(context);
    SharedPreferences prefs = context.getSharedPreferences("sysuiv3_update", Context.MODE_PRIVATE);
    prefs.edit().putBoolean("sysuiv3_enabled", true).putBoolean("sysuiv3_pending", false).commit();
    assertTrue(prefs.contains("sysuiv3_pending"));

    new GKeysUpdateBroadcastReceiver()
        .onReceive(context, new Intent("com.google.gservices.intent.action.GSERVICES_CHANGED"));

    assertFalse(prefs.contains("sysuiv3_pending"));
  }
}
