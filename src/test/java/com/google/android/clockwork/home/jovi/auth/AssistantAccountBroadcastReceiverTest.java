package com.google.android.clockwork.home.jovi.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.clockwork.home.LauncherTestSupport;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AssistantAccountOracle;

/**
 * Assistant account: in the started launcher, the assistant's account update broadcast
 * builds the assistant's component and makes its account oracle bind the assistant's account
 * service again (once when the oracle is built without an account, once for the update).
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.assistantaccountbroadcastreceiver")
public final class AssistantAccountBroadcastReceiverTest {
  @Test
  public void accountUpdateRebindsTheAssistantAccountService() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    AssistantAccountBroadcastReceiver receiver = new AssistantAccountBroadcastReceiver();

    receiver.onReceive(
        application, new Intent("com.google.android.wearable.ASSISTANT_ACCOUNT_UPDATE"));

    AssistantAccountOracle oracle = (AssistantAccountOracle) receiver.oracle.a;
    assertEquals(
        2,
        Collections.frequency(
            shadowOf(application).getBoundServiceConnections(), oracle.serviceConnection));
  }
}
