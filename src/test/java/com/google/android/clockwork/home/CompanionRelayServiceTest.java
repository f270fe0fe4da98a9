package com.google.android.clockwork.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.clockwork.companionrelay.ICompanionRelayCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J40: a relay request while no companion node is connected is not sent, and the caller's
 * callback is told of the failure (-1).
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the test starts the
// launcher's long-lived process, whose process-wide state no other test may see.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j40")
public final class CompanionRelayServiceTest {
  @Test
  public void relayWithoutCompanionAnswersFailure() {
    List<Integer> results = new ArrayList<>();
    Bundle callbackBundle = new Bundle();
    callbackBundle.putBinder("callbackBinderKey", new ICompanionRelayCallback.Stub() {
      @Override
      public void onResult(int result) {
        results.add(result);
      }
    });
    Bundle requestData = new Bundle();
    requestData.putString("key", "value");

    // The process starts as the platform starts it: the long-lived process's provider first.
    LauncherTestSupport.startLongLivedProcess(RuntimeEnvironment.getApplication());
    CompanionRelayService service = Robolectric.setupService(CompanionRelayService.class);
    service.onHandleIntent(
        new Intent("com.google.android.clockwork.settings.RELAY_RPC_TO_COMPANION")
            .setClass(RuntimeEnvironment.getApplication(), CompanionRelayService.class)
            .putExtra("path", "/settings/relay")
            .putExtra("requestData", requestData)
            .putExtra("callbackBundle", callbackBundle));

    assertEquals(List.of(-1), results);
  }
}
