package com.google.android.clockwork.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.clockwork.companionrelay.ICompanionRelayCallback;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.internal.WatchDataLayer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * While no companion node is connected a relay request is not sent, and the caller's
 * callback is told of the failure (-1); once the phone that handles remote intents connects, the
 * request reaches it and the callback is told of the success (1).
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the test starts the
// launcher's long-lived process, whose process-wide state no other test may see.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.companionrelayservice")
public final class CompanionRelayServiceTest {
  @Test
  public void relayReachesTheConnectedPhone() {
    // The process starts as the platform starts it: the long-lived process's provider first.
    LauncherTestSupport.startLongLivedProcess(RuntimeEnvironment.getApplication());
    Bundle requestData = new Bundle();
    requestData.putString("workout", "interval-run");
    requestData.putInt("minutes", 25);
    assertEquals(List.of(-1), relay(requestData));

    WatchDataLayer.connectNode("phone-7", "iPhone", "phone_provider", "handle_remote_intent");
    assertEquals(List.of(1), relay(requestData));
    List<MessageEvent> sent = WatchDataLayer.messagesSentTo("phone-7");
    assertEquals(1, sent.size());
    assertEquals("/fitness/sync_now", sent.get(0).getPath());
    DataMap request = DataMap.fromByteArray(sent.get(0).getData());
    assertEquals("interval-run", request.getString("workout"));
    assertEquals(25, request.getInt("minutes"));
  }

  /** Relays the request to the companion; the results the caller's callback was given. */
  private static List<Integer> relay(Bundle requestData) {
    List<Integer> results = new ArrayList<>();
    Bundle callbackBundle = new Bundle();
    callbackBundle.putBinder("callbackBinderKey", new ICompanionRelayCallback.Stub() {
      @Override
      public void onResult(int result) {
        results.add(result);
      }
    });
    CompanionRelayService service = Robolectric.setupService(CompanionRelayService.class);
    service.onHandleIntent(
        new Intent("com.google.android.clockwork.settings.RELAY_RPC_TO_COMPANION")
            .setClass(RuntimeEnvironment.getApplication(), CompanionRelayService.class)
            .putExtra("path", "/fitness/sync_now")
            .putExtra("requestData", requestData)
            .putExtra("callbackBundle", callbackBundle));
    return results;
  }
}
