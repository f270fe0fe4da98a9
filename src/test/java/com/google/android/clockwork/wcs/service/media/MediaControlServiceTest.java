/*
 * Binds MediaControlService by its action, after checking that the action resolves to that class,
 * and calls requestActiveMediaSession. With nothing playing, the callback gets null. After an
 * active MediaSession's notification is posted to NotificationCollectorService, repeated requests
 * end up reporting that notification's title as the song title. Answers arrive on another thread,
 * so each wait pairs main-looper idling with a bounded latch wait.
 */
package com.google.android.clockwork.wcs.service.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import com.google.android.clockwork.stream.NotificationCollectorService;
import com.google.android.clockwork.wcs.api.media.ActiveMediaSessionCallback$Stub;
import com.google.android.clockwork.wcs.api.media.MediaControlApi;
import com.google.android.clockwork.wcs.api.media.MediaControlApi$Stub;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Core services: a client binds the media control API by its action and asks for the active
 * media session; with nothing playing the answer comes back empty, and once a media session's
 * notification reaches the core services' listener, it names the session's song.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class MediaControlServiceTest {
  @Test
  public void boundApiAnswersTheActiveSessionRequest() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    Intent bind = new Intent("com.google.android.wearable.app.BIND_MEDIACONTROL_SERVICE")
        .setPackage(application.getPackageName());
    // The bind action must resolve to MediaControlService in the manifest, not just be handled
    // once the service is built.
    assertEquals(MediaControlService.class.getName(),
        application.getPackageManager().resolveService(bind, 0).serviceInfo.name);
    MediaControlApi api = MediaControlApi$Stub.asInterface(
        Robolectric.buildService(MediaControlService.class, bind).create().get().onBind(bind));

    // The latch tells the test that the callback ran, and the one-element array lets the anonymous
    // callback hand back its result.
    CountDownLatch loaded = new CountDownLatch(1);
    MediaSessionInfo[] session = new MediaSessionInfo[1];
    api.requestActiveMediaSession(new ActiveMediaSessionCallback$Stub() {
      @Override
      public void onActiveMediaSessionLoaded(MediaSessionInfo sessionInfo) {
        session[0] = sessionInfo;
        loaded.countDown();
      }
    });
    // Loaded on the UI executor (the main looper here), delivered from the background executor.
    for (int i = 0; i < 200 && loaded.getCount() > 0; i++) {
      // Idling lets the UI-executor load run; the latch wait then gives the background delivery up
      // to 25 ms, for up to 200 rounds.
      ShadowLooper.idleMainLooper();
      loaded.await(25, TimeUnit.MILLISECONDS);
    }
    // A count of 0 proves the callback ran, so the null below is a real answer and not a timeout.
    assertEquals(0, loaded.getCount());
    // Null means no active session before any media notification.
    assertNull(session[0]);

    // A media session's notification reaches the core services' listener: the session is active.
    Intent listen = new Intent().setClassName(application, NotificationCollectorService.class.getName());
    NotificationCollectorService listener =
        Robolectric.buildService(NotificationCollectorService.class, listen).create().get();
    // Bound and connected before posting, the same order the system follows.
    listener.onBind(listen);
    listener.onListenerConnected();
    MediaSession player = new MediaSession(application, "player");
    // The session is active and its token goes into the MediaStyle below, tying the notification
    // to this session.
    player.setActive(true);
    // Id 1, null tag and channel "media"; the content title is what the song title should match.
    listener.onNotificationPosted(new StatusBarNotification(application.getPackageName(),
        application.getPackageName(), 1, null, Process.myUid(), 0,
        new Notification.Builder(application, "media").setContentTitle("Blue in Green")
            .setContentText("Miles Davis")
            .setStyle(new Notification.MediaStyle().setMediaSession(player.getSessionToken()))
            .build(),
        Process.myUserHandle(), null, System.currentTimeMillis()));
    // Sends a new request each round, since the first answer may come before the notification has
    // been processed; it stops once a non-null session arrives.
    for (int i = 0; i < 200 && session[0] == null; i++) {
      // A new latch per round, so an answer to an earlier request cannot count down this round's
      // wait.
      CountDownLatch answered = new CountDownLatch(1);
      api.requestActiveMediaSession(new ActiveMediaSessionCallback$Stub() {
        @Override
        public void onActiveMediaSessionLoaded(MediaSessionInfo sessionInfo) {
          session[0] = sessionInfo;
          answered.countDown();
        }
      });
      ShadowLooper.idleMainLooper();
      answered.await(25, TimeUnit.MILLISECONDS);
    }
    // The song title comes from the notification's content title.
    assertEquals("Blue in Green", session[0].songTitle());
    // Released after the assertions so the session does not outlive the test.
    player.release();
  }
}
