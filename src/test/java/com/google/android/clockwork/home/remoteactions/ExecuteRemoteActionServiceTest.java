package com.google.android.clockwork.home.remoteactions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import com.google.android.clockwork.host.WearableHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.RemoteActionNames;

/**
 * J38: a text to send through the phone looks up the phone's node for remote actions; with no
 * phone connected the caller is told it failed for want of a node (-5).
 */
@RunWith(RobolectricTestRunner.class)
// The data layer host is a process singleton: a sandbox of its own starts it afresh, as a process does.
@Config(
    sdk = 35,
    application = Application.class,
    instrumentedPackages = "com.google.android.clockwork.home.starttest.j38x")
public final class ExecuteRemoteActionServiceTest {
  @Test
  public void smsActionWithoutPhoneNodeReportsNoNode() {
    WearableHost.initialize(RuntimeEnvironment.getApplication());
    Bundle[] result = new Bundle[1];
    ResultReceiver receiver = new ResultReceiver(null) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle data) {
        data.putInt("success", resultCode);
        result[0] = data;
      }
    };
    Intent sms =
        new Intent("com.google.android.clockwork.home.localedition.action.SEND_SMS", Uri.parse("sms:555"))
            .putExtra("sms_body", "On my way");

    Robolectric.buildService(ExecuteRemoteActionService.class).create().get().onStartCommand(
        new Intent(RemoteActionNames.REMOTE_ACTION_INTENT)
            .putExtra("com.google.android.wearable.intent.localedition.extra.RESULT_RECEIVER", receiver)
            .putExtra("com.google.android.wearable.intent.localedition.extra.INTENT", sms),
        0,
        1);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, result[0].getInt("success"));
    assertEquals(-5, result[0].getInt(RemoteActionNames.RESULT_CODE_EXTRA));
  }
}
