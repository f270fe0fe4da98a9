package com.google.android.clockwork.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** J10: the rerank alarm's RANK broadcast starts the ranking service; other broadcasts start nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class StreamRankerBroadcastReceiverTest {

  @Test
  public void rankBroadcastStartsRankerServiceOtherActionsDoNot() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadow = org.robolectric.Shadows.shadowOf(app);
    StreamRankerBroadcastReceiver receiver = new StreamRankerBroadcastReceiver();

    receiver.onReceive(app, new Intent("com.google.android.clockwork.stream.OTHER"));
    assertNull(shadow.getNextStartedService());

    receiver.onReceive(
        app, new Intent("com.google.android.clockwork.stream.RANK").putExtra("reason", "alert"));
    Intent started = shadow.getNextStartedService();
    assertEquals(
        StreamRankerBroadcastReceiverService.class.getName(), started.getComponent().getClassName());
    assertEquals("com.google.android.clockwork.stream.RANK", started.getAction());
    assertEquals("alert", started.getStringExtra("reason"));
  }
}
