/*
 * Checks that a local COMPLICATION_UPDATE broadcast makes NotificationComplicationUpdateReceiver
 * send one global ACTION_REQUEST_UPDATE_ALL broadcast for each extra set to true, naming the
 * matching provider component. The receiver gets its provider components from the component's
 * systemProviderMapping and is registered with LocalBroadcastManager. The shadow application keeps
 * every broadcast the context sends in one growing list, so the expected count goes 1, 2, then
 * stays at 2.
 */
package com.google.android.clockwork.wcs.notification.complication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A stream change broadcast locally asks the complication system to update the unread-count
 * and the top-notification complications, each only when its extra says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class NotificationComplicationUpdateReceiverTest {
  /**
   * Key under which each update request carries the provider's ComponentName; only its class name
   * is compared.
   */
  private static final String PROVIDER_EXTRA =
      "android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT";

  @Test
  public void updatesUnreadAndTopNotificationProvidersAsAsked() {
    Application context = RuntimeEnvironment.getApplication();
    // Built directly around the plain Application because @Config does not use WcsApplication
    // here, so there is no generatedComponent to cast.
    DaggerWcsApplication_HiltComponents_SingletonC component =
        new DaggerWcsApplication_HiltComponents_SingletonC(new ApplicationContextModule(context));
    LocalBroadcastManager localBroadcasts = LocalBroadcastManager.getInstance(context);
    // As the core services' long-lived process registers it.
    localBroadcasts.registerReceiver(
        new NotificationComplicationUpdateReceiver(component.systemProviderMapping()),
        new IntentFilter("com.google.android.clockwork.wcs.COMPLICATION_UPDATE"));

    // sendBroadcastSync runs the receiver before it returns, so the assertions that follow need no
    // looper idling.
    localBroadcasts.sendBroadcastSync(
        new Intent("com.google.android.clockwork.wcs.COMPLICATION_UPDATE")
            .putExtra("isForUnreadNotification", true));
    // Local broadcasts do not go through the context, so this list holds only the update requests
    // the receiver sends.
    List<Intent> sent = shadowOf(context).getBroadcastIntents();
    assertEquals(1, sent.size());
    assertEquals(
        "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL", sent.get(0).getAction());
    assertEquals(
        "com.google.android.clockwork.home.complications.providers.UnreadNotificationsProviderService",
        sent.get(0).<ComponentName>getParcelableExtra(PROVIDER_EXTRA).getClassName());

    localBroadcasts.sendBroadcastSync(
        new Intent("com.google.android.clockwork.wcs.COMPLICATION_UPDATE")
            .putExtra("isForTopNotification", true));
    // The list is cumulative: the top-notification request is appended at index 1 and the unread
    // request stays at index 0.
    sent = shadowOf(context).getBroadcastIntents();
    assertEquals(2, sent.size());
    assertEquals(
        "com.google.android.clockwork.wcs.notification.complication.TopNotificationProviderService",
        sent.get(1).<ComponentName>getParcelableExtra(PROVIDER_EXTRA).getClassName());

    // Neither extra: nothing is asked.
    localBroadcasts.sendBroadcastSync(
        new Intent("com.google.android.clockwork.wcs.COMPLICATION_UPDATE"));
    // An intent with neither extra adds nothing, so the count stays at the 2 from the earlier
    // requests.
    assertEquals(2, shadowOf(context).getBroadcastIntents().size());
  }
}
