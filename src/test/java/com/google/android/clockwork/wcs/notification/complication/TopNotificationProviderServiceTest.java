/*
 * Drives the top-notification complication provider end to end through its IComplicationProvider
 * binder, capturing what it pushes back through an in-test IComplicationManager. The stream it
 * should read is the MigrationStreamManager held by the long-lived process initializer of the
 * WcsApplication component. That stream is filled by posting a notification to
 * NotificationCollectorService. Reads and sends happen on other threads, so every wait polls with
 * short sleeps while idling the main looper.
 */
package com.google.android.clockwork.wcs.notification.complication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationManager;
import android.support.wearable.complications.IComplicationProvider;
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager;
import com.google.android.clockwork.stream.NotificationCollectorService;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.clockwork.wcs.application.init.LongLivedProcessInitializer;
import com.google.android.wearable.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Core services: the top notification complication shows "no notifications" on an empty
 * stream, then the title and text of the top item once a notification is posted to the core
 * services' notification listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class TopNotificationProviderServiceTest {
  /**
   * Volatile because updateComplicationData runs on a thread other than the test thread, and
   * awaitSent polls this field.
   */
  private volatile ComplicationData sent;
  /**
   * Keeps only the latest data pushed and ignores the complication id.
   */
  private final IComplicationManager.Stub manager =
      new IComplicationManager.Stub() {
        @Override
        public void updateComplicationData(int complicationId, ComplicationData data) {
          sent = data;
        }
      };

  @Test
  public void showsTheTopItemOfTheStream() throws Exception {
    WcsApplication application = (WcsApplication) RuntimeEnvironment.getApplication();
    LongLivedProcessInitializer initializer =
        (LongLivedProcessInitializer)
            ((DaggerWcsApplication_HiltComponents_SingletonC) application.generatedComponent())
                .longLivedProcessInitializerProvider
                .get();
    // The test waits on this stream until the posted notification shows up as a top-level item,
    // and only then asks for the second update.
    MigrationStreamManager stream = initializer.streamBackendInitializer.get().getStreamManager();
    TopNotificationProviderService service =
        Robolectric.buildService(TopNotificationProviderService.class).create().get();
    IComplicationProvider provider =
        IComplicationProvider.Stub.asInterface(
            service.onBind(
                new Intent(
                    "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST")));

    // Both requests use id 8 and the long-text type, and pass the manager as a binder so the
    // provider answers through it.
    provider.onUpdate(8, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    awaitSent();
    // With an empty stream the long text is the no-notifications string resource, read with a time
    // of 0.
    assertEquals(
        application.getString(R.string.complications_top_notification_no_notifications),
        sent.getLongText().getText(application, 0L).toString());

    // A notification (with no sort key) reaches the core services' declared listener.
    Intent bind = new Intent("android.service.notification.NotificationListenerService")
        .setClassName(application, NotificationCollectorService.class.getName());
    // The collector must be declared for the listener action; if it were not, this would return
    // null and the test would stop here.
    assertNotNull(application.getPackageManager().resolveService(bind, 0));
    NotificationCollectorService listener =
        Robolectric.buildService(NotificationCollectorService.class, bind).create().get();
    // Binds the listener and signals that it is connected before posting, the same order the
    // system follows.
    listener.onBind(bind);
    listener.onListenerConnected();
    // Id 3, tag "chat", channel "c"; the notification has a title and text but no sort key.
    listener.onNotificationPosted(new StatusBarNotification(application.getPackageName(),
        application.getPackageName(), 3, "chat", Process.myUid(), 0,
        new Notification.Builder(application, "c").setContentTitle("Ann")
            .setContentText("Lunch at noon?").build(),
        Process.myUserHandle(), null, System.currentTimeMillis()));
    // The post lands off the main thread.
    for (int i = 0; i < 200 && stream.getTopLevelItems().isEmpty(); i++) {
      // At most 200 rounds of 25 ms, about 5 seconds, before the size assertion decides.
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
    }
    // Exactly one top-level item, built from the single posted notification.
    assertEquals(1, stream.getTopLevelItems().size());

    // Cleared so that awaitSent waits for the new update instead of returning at once on the
    // empty-stream data.
    sent = null;
    provider.onUpdate(8, ComplicationData.TYPE_LONG_TEXT, manager.asBinder());
    awaitSent();
    assertEquals(ComplicationData.TYPE_LONG_TEXT, sent.getType());
    assertEquals("Ann", sent.getLongTitle().getText(application, 0L).toString());
    assertEquals("Lunch at noon?", sent.getLongText().getText(application, 0L).toString());
    // The top item also carries a tap action.
    assertNotNull(sent.getTapAction());
  }

  /** The items are read off the main thread; the data is sent from the UI executor. */
  private void awaitSent() throws InterruptedException {
    // Gives up after 200 rounds of 25 ms; if sent is still null, the caller's next assertion fails
    // on it.
    for (int i = 0; i < 200 && sent == null; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
    }
  }
}
