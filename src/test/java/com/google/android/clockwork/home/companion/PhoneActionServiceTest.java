/*
 * Initializes the shared data-layer client, reads the local node's id and records every message
 * that reaches a listener on that client. The service is then driven directly through
 * onHandleIntent with a path and that node as extras. After the main looper drains, the recorded
 * list must hold exactly one event carrying that path, sent from that same node.
 */
package com.google.android.clockwork.home.companion;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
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
 * The phone action service sends a message with the intent's path to the intent's node,
 * once when the first try gets through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class PhoneActionServiceTest {
  @Test
  public void sendsPathToNodeOnce() {
    Application context = RuntimeEnvironment.getApplication();
    // Runs before any getSharedClient call below, so the node lookup and the listener both use the
    // client this sets up.
    WearableHost.initialize(context);
    // await() blocks until the lookup finishes. The local node becomes the target, which is why
    // the sender can be checked against the same id.
    String node =
        Wearable.NodeApi.getLocalNode(WearableHost.getSharedClient()).await().getNode().getId();
    List<MessageEvent> received = new ArrayList<>();
    // Registered before the service runs, so a delivery made during onHandleIntent is not missed.
    Wearable.MessageApi.addListener(WearableHost.getSharedClient(), received::add);

    PhoneActionService service = Robolectric.setupService(PhoneActionService.class);
    service.onHandleIntent(
        new Intent(context, PhoneActionService.class)
            .putExtra("path", "/call/decline")
            .putExtra("node", node));
    // Drains the work posted to the main looper so that received is filled before the assertions
    // read it.
    ShadowLooper.idleMainLooper();

    // A second send after the first got through would make the size 2 and fail here.
    assertEquals(1, received.size());
    assertEquals("/call/decline", received.get(0).getPath());
    assertEquals(node, received.get(0).getSourceNodeId());
  }
}
