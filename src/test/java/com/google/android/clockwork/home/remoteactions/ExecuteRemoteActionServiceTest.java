package com.google.android.clockwork.home.remoteactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import com.google.android.clockwork.home.DispatchingWearableListenerService;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.android.gms.wearable.internal.WatchDataLayer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.RemoteActionNames;

/**
 * A text to send through the phone looks up the phone's node for remote actions; with no
 * phone connected the caller is told it failed for want of a node (-5). With the phone connected
 * the text reaches it as an RPC, and the caller is told the phone's answer.
 */
@RunWith(RobolectricTestRunner.class)
// The data layer host is a process singleton: a sandbox of its own starts it afresh, as in a process.
@Config(
    sdk = 35,
    application = Application.class,
    instrumentedPackages = "com.google.android.clockwork.home.starttest.executeremoteactionservice")
public final class ExecuteRemoteActionServiceTest {
  private static final String RPC = "com.google.android.clockwork.actions.RpcWithCallback.";

  @Test
  public void smsActionReachesThePhoneAndReportsItsAnswer() {
    Application application = RuntimeEnvironment.getApplication();
    WearableHost.initialize(application);
    // Robolectric creates no service for a bind: the launcher's listener service, which the data
    // layer binds to deliver the phone's messages, is built here and its binder registered.
    Intent bind = new Intent(WearableListenerService.BIND_LISTENER_INTENT_ACTION)
        .setClassName(application, DispatchingWearableListenerService.class.getName());
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
        Robolectric.setupService(DispatchingWearableListenerService.class).onBind(bind));
    Bundle[] result = new Bundle[1];
    ResultReceiver receiver = new ResultReceiver(null) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle data) {
        data.putInt("success", resultCode);
        result[0] = data;
      }
    };
    Intent sms =
        new Intent("com.google.android.clockwork.home.localedition.action.SEND_SMS", Uri.parse("sms:+15550142"))
            .putExtra("sms_body", "Running 10 min late");
    Intent action = new Intent(RemoteActionNames.REMOTE_ACTION_INTENT)
        .putExtra("com.google.android.wearable.intent.localedition.extra.RESULT_RECEIVER", receiver)
        .putExtra("com.google.android.wearable.intent.localedition.extra.INTENT", sms);
    ExecuteRemoteActionService service =
        Robolectric.buildService(ExecuteRemoteActionService.class).create().get();

    service.onStartCommand(action, 0, 1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, result[0].getInt("success"));
    assertEquals(-5, result[0].getInt(RemoteActionNames.RESULT_CODE_EXTRA));

    // The phone connects, publishing that it handles remote actions: the text reaches it.
    WatchDataLayer.connectNode("phone", "Pixel", "le_handle_remote_action");
    result[0] = null;
    service.onStartCommand(action, 0, 2);
    shadowOf(Looper.getMainLooper()).idle();
    List<MessageEvent> sent = WatchDataLayer.messagesSentTo("phone");
    assertEquals(1, sent.size());
    assertEquals("/le_remote_actions/rpc", sent.get(0).getPath());
    DataMap request = DataMap.fromByteArray(sent.get(0).getData());
    assertEquals(sms.getAction(), request.getString("action"));
    assertEquals("sms:+15550142", request.getString("uri_data"));
    assertEquals("Running 10 min late", request.getDataMap("extras").getString("sms_body"));
    assertNull(result[0]);

    // The phone answers that it sent the text: the caller is told of success.
    DataMap outcome = new DataMap();
    outcome.putInt(RPC + "result", 0);
    DataMap answer = new DataMap();
    answer.putDataMap(RPC + "result", outcome);
    answer.putString(RPC + "invocation_id", request.getString(RPC + "invocation_id"));
    WatchDataLayer.sendMessageFromNode("phone", "/le_remote_actions/result", answer.toByteArray());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, result[0].getInt("success"));
    assertEquals(0, result[0].getInt(RemoteActionNames.RESULT_CODE_EXTRA));
  }

  @Test
  // A sandbox of its own, so the phones connected in the other test are not seen here.
  @Config(instrumentedPackages = "com.google.android.clockwork.home.starttest.twophones.executeremoteactionservice")
  public void twoCapablePhonesAreReportedOnceAndNothingIsSent() {
    Application application = RuntimeEnvironment.getApplication();
    WearableHost.initialize(application);
    List<Bundle> results = new java.util.ArrayList<>();
    ResultReceiver receiver = new ResultReceiver(null) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle data) {
        results.add(data);
      }
    };
    Intent sms =
        new Intent("com.google.android.clockwork.home.localedition.action.SEND_SMS", Uri.parse("sms:+15550142"))
            .putExtra("sms_body", "Running 10 min late");
    Intent action = new Intent(RemoteActionNames.REMOTE_ACTION_INTENT)
        .putExtra("com.google.android.wearable.intent.localedition.extra.RESULT_RECEIVER", receiver)
        .putExtra("com.google.android.wearable.intent.localedition.extra.INTENT", sms);
    WatchDataLayer.connectNode("phone", "Pixel", "le_handle_remote_action");
    WatchDataLayer.connectNode("tablet", "Pixel Tablet", "le_handle_remote_action");
    ExecuteRemoteActionService service =
        Robolectric.buildService(ExecuteRemoteActionService.class).create().get();

    // Two nodes offer remote actions: the caller is told once that the target is ambiguous (-6),
    // and the text goes to neither.
    service.onStartCommand(action, 0, 1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, results.size());
    assertEquals(-6, results.get(0).getInt(RemoteActionNames.RESULT_CODE_EXTRA));
    assertEquals(0, WatchDataLayer.messagesSentTo("phone").size());
    assertEquals(0, WatchDataLayer.messagesSentTo("tablet").size());
  }
}
