/*
 * Binds CompanionConnectionStatusService by its public bind action and subscribes a listener
 * through subscribeV2. With no reachable node that has the phone capability, exactly one update is
 * expected, arriving later, so the test alternates main-looper idling with short sleeps. A second
 * test calls dump on a freshly created service and looks for the listener count line.
 */
package com.google.android.clockwork.wcs.service.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.google.android.clockwork.wcs.api.companion.CompanionConnectionApiListener$Stub;
import com.google.android.clockwork.wcs.api.companion.CompanionConnectionStatusApi;
import com.google.android.clockwork.wcs.api.companion.CompanionConnectionStatusApi$Stub;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.libraries.wear.wcs.contract.companion.CompanionConnection;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A client binds the companion connection status API by its action and subscribes; the
 * status comes from the phone's remote intent capability, which no reachable node has here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class CompanionConnectionStatusServiceTest {
  @Test
  public void subscriberIsToldNoPhoneIsReachable() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    // setPackage limits the action to this app, so the intent resolves to the app's own service.
    Intent bind = new Intent("com.google.android.wearable.app.BIND_COMPANION_CONNECTION_STATUS_SERVICE")
        .setPackage(application.getPackageName());
    CompanionConnectionStatusApi api = CompanionConnectionStatusApi$Stub.asInterface(
        Robolectric.buildService(CompanionConnectionStatusService.class, bind).create().get().onBind(bind));

    List<CompanionConnection> updates = new ArrayList<>();
    // subscribeV2 returns 0 at once; the status itself comes later through the listener.
    assertEquals(0, api.subscribeV2(new CompanionConnectionApiListener$Stub() {
      @Override
      public void onCompanionConnectionUpdate(CompanionConnection update) {
        updates.add(update);
      }
    }));
    // At most 100 rounds of about 10 ms each, ending as soon as an update arrives.
    for (int i = 0; i < 100 && updates.isEmpty(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
    // Exactly one update; a second one would mean the status was sent again.
    assertEquals(1, updates.size());
    // Connection type and status are both 1 when no node is reachable.
    assertEquals(1, updates.get(0).getConnectionType());
    assertEquals(1, updates.get(0).getConnectionStatus());
  }

  @Test
  public void dumpWritesTheStubsListenerCount() {
    StringWriter out = new StringWriter();
    // The file descriptor is null; the output is read back from the StringWriter.
    Robolectric.buildService(CompanionConnectionStatusService.class).create().get()
        .dump(null, new PrintWriter(out), new String[0]);
    // Nothing subscribed on this instance, so the count is 0; the full dump is the failure
    // message.
    assertTrue(out.toString(), out.toString().contains("Number of registered listeners=0"));
  }
}
