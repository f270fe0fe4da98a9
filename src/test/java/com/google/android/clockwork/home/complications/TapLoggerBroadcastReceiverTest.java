package com.google.android.clockwork.home.complications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.support.wearable.complications.ComplicationData;

import com.google.android.clockwork.home.LauncherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BufferedLogEvent;
import unnamed.BufferingLoggingEndpoint;
import unnamed.CwEventLogger;
import unnamed.CwSettings;
import unnamed.SyncManager;
import unnamed.TapLogDetails;

/** J20 (complication taps): probe. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j20tap")
public final class TapLoggerBroadcastReceiverTest {
  @Test
  public void tapIsLoggedAndItsActionSent() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    CwEventLogger logger = (CwEventLogger) SyncManager.INSTANCE;
    System.out.println("PROBE target=" + logger.targetEndpoint + " active=" + logger.loggingPolicy.isActive());

    Intent open = new Intent("com.example.face.OPEN").setPackage("com.example.face");
    PendingIntent tapAction = PendingIntent.getActivity(application, 0, open, PendingIntent.FLAG_IMMUTABLE);
    Intent intent = new Intent().setClassName(application,
        "com.google.android.clockwork.home.complications.TapLoggerBroadcastReceiver");
    intent.putExtra("tap_action", tapAction);
    intent.putExtra("watch_face", "com.example.face/.FaceService");
    intent.putExtra("provider", "com.example.p/.Provider");
    intent.putExtra("type", ComplicationData.TYPE_SHORT_TEXT);
    PendingIntent.getBroadcast(application, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT).send();
    ShadowLooper.idleMainLooper();
    for (int i = 0; i < 40; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
    }
    System.out.println("PROBE started=" + shadowOf(application).getNextStartedActivity());
    System.out.println("PROBE target=" + logger.targetEndpoint + " active=" + logger.loggingPolicy.isActive());
    if (logger.targetEndpoint instanceof BufferingLoggingEndpoint) {
      for (Object o : ((BufferingLoggingEndpoint) logger.targetEndpoint).buffer) {
        BufferedLogEvent e = (BufferedLogEvent) o;
        System.out.println("PROBE event slot=" + e.slot + " " + e.payload + " "
            + (e.payload instanceof CwSettings ? ((CwSettings) e.payload).logConfig : null));
      }
    }
  }
}
