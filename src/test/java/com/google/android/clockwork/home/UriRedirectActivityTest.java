package com.google.android.clockwork.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;


import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.internal.WatchDataLayer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Deep-link redirect: a web link opened on the watch reaches the redirect activity, which
 * asks the data layer for the phone that handles remote intents and forwards the link to it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.uriredirectactivity")
public final class UriRedirectActivityTest {
  @Test
  public void webLinkIsForwardedToThePhone() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    WatchDataLayer.connectNode("phone", "Pixel", "handle_remote_intent");
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/news"))
        .addCategory(Intent.CATEGORY_BROWSABLE);
    ActivityInfo target = application.getPackageManager()
        .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
    assertEquals(UriRedirectActivity.class.getName(), target.name);

    Robolectric.buildActivity(UriRedirectActivity.class,
        link.setClassName(target.packageName, target.name)).setup();
    ShadowLooper.idleMainLooper();
    // The link reaches the phone as a request to start it there (the sender waits for no answer).
    List<MessageEvent> sent = WatchDataLayer.messagesSentTo("phone");
    assertEquals(1, sent.size());
    assertEquals("/remote_intent/rpc", sent.get(0).getPath());
    DataMap request = DataMap.fromByteArray(sent.get(0).getData());
    assertEquals(Intent.ACTION_VIEW, request.getString("action"));
    assertEquals("https://example.com/news", request.getString("uri_data"));
    assertEquals(0, request.getInt("start_mode", -1));
  }
}
