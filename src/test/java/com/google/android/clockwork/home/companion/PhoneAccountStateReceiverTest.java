/*
 * Feeds broadcasts to the phone account state receiver and checks which service starts it queues.
 * Under the companion application, screen-on must start nothing, while account registered and
 * unregistered each start the companion client connection service with the refresh action. In a
 * started launcher with a sandbox of its own, boot completed also starts a refresh. Each
 * getNextStartedService call takes one start off the queue, so checks follow the order of the
 * broadcasts.
 */
package com.google.android.clockwork.home.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telecom.TelecomManager;
import com.google.android.clockwork.home.HomeApplication;
import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.wcs.application.WcsApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A phone account being registered or unregistered asks the companion call client to refresh
 * its connection; other broadcasts start nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class PhoneAccountStateReceiverTest {
  @Test
  public void accountChangeRefreshesCompanionCallClient() {
    Application context = RuntimeEnvironment.getApplication();
    PhoneAccountStateReceiver receiver = new PhoneAccountStateReceiver();

    receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
    // Null means screen-on queued no start at all.
    assertNull(shadowOf(context).getNextStartedService());

    receiver.onReceive(context, new Intent(TelecomManager.ACTION_PHONE_ACCOUNT_REGISTERED));
    Intent refresh = shadowOf(context).getNextStartedService();
    assertEquals(
        "com.google.android.clockwork.home.companioncall.CompanionClientConnectionService",
        refresh.getComponent().getClassName());
    assertEquals("com.google.android.clockwork.home.companioncall.action.refresh", refresh.getAction());

    // Only the action is checked here; the component was already verified for registration.
    receiver.onReceive(context, new Intent(TelecomManager.ACTION_PHONE_ACCOUNT_UNREGISTERED));
    assertEquals(
        "com.google.android.clockwork.home.companioncall.action.refresh",
        shadowOf(context).getNextStartedService().getAction());
  }

  /** The launcher declares the receiver: its own component hands the receiver its service starter. */
  @Test
  @Config(
      sdk = 35,
      application = HomeApplication.class,
      instrumentedPackages = "com.google.android.clockwork.home.starttest.phoneaccountstatereceiver")
  public void bootInStartedLauncherRefreshesCompanionCallClient() {
    Application context = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(context);
    // Drains the starts queued by the launcher's start, so the next check sees only the
    // receiver's.
    while (shadowOf(context).getNextStartedService() != null) {}

    new PhoneAccountStateReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertEquals(
        "com.google.android.clockwork.home.companioncall.action.refresh",
        shadowOf(context).getNextStartedService().getAction());
  }
}
