/*
 * Builds the receiver from a fresh dependency component and registers it with its own filter and
 * permission. It then sends the retail setup broadcast and polls the recorded broadcasts for the
 * setup-defaults request. The receiver's work runs on the shared executors, so the test
 * initializes them first. It then waits up to 200 rounds of 50 ms, about ten seconds, for the
 * request to appear, and finally checks that exactly one was sent.
 */
package com.google.android.clockwork.wcs.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The retail OEM setup broadcast makes the watch ask the partner's setup-defaults providers
 * (holders of the setup-defaults permission) for their setup data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class RetailOemSetupReceiverTest {
  @Test
  public void retailSetupBroadcastAsksPartnersForSetupDefaults() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    // As the apps do at start-up: the shared executors the receiver's work runs on.
    Executors.initializeWatchExecutors();
    // The component is built directly on the plain Application, since this test's config doesn't
    // use the core services application class.
    DaggerWcsApplication_HiltComponents_SingletonC component =
        new DaggerWcsApplication_HiltComponents_SingletonC(new ApplicationContextModule(context));
    // As the core services' long-lived process builds and registers it.
    RetailOemSetupReceiver receiver = component.retailOemSetupReceiver();
    // No handler is passed, so onReceive runs on the main looper, which the idle call below
    // drains.
    context.registerReceiver(receiver, receiver.getIntentFilter(), receiver.getPermission(), null);

    context.sendBroadcast(new Intent("com.google.android.clockwork.action.RETAIL_OEM_SETUP"));
    // Idling the main looper delivers the broadcast, but the request itself may be sent later from
    // a background executor, hence the polling below.
    ShadowLooper.shadowMainLooper().idle();

    Intent request = null;
    // Checks every recorded broadcast each round and sleeps 50 ms only while no match has been
    // found.
    for (int i = 0; i < 200 && request == null; i++) {
      List<Intent> sent = shadowOf(context).getBroadcastIntents();
      for (Intent intent : sent) {
        if ("com.google.android.wearable.action.GET_SETUP_DEFAULTS".equals(intent.getAction())) {
          request = intent;
        }
      }
      if (request == null) {
        Thread.sleep(50);
      }
    }
    assertTrue("no setup-defaults request was sent", request != null);
    // Counted again after the loop, so a second request sent in the meantime also fails the test.
    long requests =
        shadowOf(context).getBroadcastIntents().stream()
            .filter(i -> "com.google.android.wearable.action.GET_SETUP_DEFAULTS".equals(i.getAction()))
            .count();
    assertEquals(1, requests);
  }
}
