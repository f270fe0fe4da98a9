package com.google.android.clockwork.home.companioncall;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import com.google.android.clockwork.home.LauncherTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** After the launcher's start, an incoming call relayed from the phone is taken, not deferred. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.companionincomingcall")
public final class CompanionIncomingCallTest {
  @Test
  public void incomingCallFromThePhoneIsAdded() {
    Application application = RuntimeEnvironment.getApplication();
    Settings.Global.putInt(application.getContentResolver(), "paired_device_os_type", 2);
    LauncherTestSupport.startLongLivedProcess(application);
    CompanionClientConnectionService service =
        Robolectric.buildService(CompanionClientConnectionService.class).create().get();

    service.onStartCommand(new Intent().putExtra("call_time_ms", 7L).putExtra("phoneNumber", "555"), 0, 1);

    assertTrue(ShadowLog.getLogsForTag("CompClientService").stream()
        .anyMatch(item -> item.msg.equals("Adding new incoming call")));
  }
}
