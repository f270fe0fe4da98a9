package com.google.android.clockwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J60: the redirect activity forwards its intent (action and URI, start_mode 0) as a remote
 * intent RPC to the node that handles remote intents, shows a confirmation and finishes only when
 * the confirmation has been hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class UriRedirectActivityTest {
  @Test
  public void forwardsIntentToRemoteIntentNodeAndFinishesAfterConfirmation() {
    Application context = RuntimeEnvironment.getApplication();
    WearableHost.initialize(context);
    // The watch's own node stands in for the node that advertises the remote intent handler.
    Wearable.CapabilityApi.addLocalCapability(WearableHost.getSharedClient(), "handle_remote_intent")
        .await();
    List<MessageEvent> sent = new ArrayList<>();
    Wearable.MessageApi.addListener(WearableHost.getSharedClient(), sent::add).await();

    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page"));
    UriRedirectActivity activity =
        Robolectric.buildActivity(UriRedirectActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, sent.size());
    assertTrue(sent.get(0).getPath(), sent.get(0).getPath().endsWith("/rpc"));
    DataMap rpc = DataMap.fromByteArray(sent.get(0).getData());
    assertEquals(Intent.ACTION_VIEW, rpc.getString("action"));
    assertEquals("https://example.com/page", rpc.getString("uri_data"));
    assertEquals(0, rpc.getInt("start_mode"));
    assertFalse(activity.isFinishing());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    assertTrue(activity.isFinishing());
  }
}
