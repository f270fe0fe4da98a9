package com.google.android.clockwork.home.remoteintent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import com.google.android.clockwork.home.LauncherTestSupport;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An app's request to open a link on the phone, broadcast to this package as the wearable
 * support library sends it, reaches the launcher's remote intent service, which sends it to the
 * phone's node, or to the nodes with the remote intent capability, and reports the result (the
 * data layer stand-in has no phone: a failure).
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the launcher's
// process-wide state starts fresh, as in a new process, and no other test sees it.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.openremoteintentreceiver")
public final class OpenRemoteIntentReceiverTest {
  @Test
  public void remoteIntentReachesTheServiceAndIsSent() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    while (shadowOf(application).getNextStartedService() != null) {
      // The start's own services.
    }
    List<Integer> results = new ArrayList<>();
    ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        results.add(resultCode);
      }
    };

    application.sendBroadcast(new Intent("com.google.android.wearable.intent.action.REMOTE_INTENT")
        .setPackage(application.getPackageName())
        .putExtra("com.google.android.wearable.intent.extra.INTENT",
            new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/news"))
                .addCategory(Intent.CATEGORY_BROWSABLE))
        .putExtra("com.google.android.wearable.intent.extra.NODE_ID", "phone")
        .putExtra("com.google.android.wearable.intent.extra.RESULT_RECEIVER", resultReceiver));
    shadowOf(Looper.getMainLooper()).idle();

    Intent start = shadowOf(application).getNextStartedService();
    assertEquals(OpenRemoteIntentService.class.getName(), start.getComponent().getClassName());
    OpenRemoteIntentService service =
        Robolectric.buildService(OpenRemoteIntentService.class, start).create().startCommand(0, 1).get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(1), results);
    assertTrue(shadowOf(service).isStoppedBySelf());

    // Without a node, the phones are found by their remote intent capability: none here.
    application.sendBroadcast(new Intent("com.google.android.wearable.intent.action.REMOTE_INTENT")
        .setPackage(application.getPackageName())
        .putExtra("com.google.android.wearable.intent.extra.INTENT",
            new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/news"))
                .addCategory(Intent.CATEGORY_BROWSABLE))
        .putExtra("com.google.android.wearable.intent.extra.RESULT_RECEIVER", resultReceiver));
    shadowOf(Looper.getMainLooper()).idle();
    Robolectric.buildService(OpenRemoteIntentService.class, shadowOf(application).getNextStartedService())
        .create().startCommand(0, 2);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(1, 1), results);
  }
}
