package com.google.android.clockwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * J60 (deep-link redirect): a web link opened on the watch reaches the redirect activity, which
 * asks the data layer for the phone that handles remote intents to forward it to.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.j60")
public final class UriRedirectActivityTest {
  @Test
  public void webLinkReachesTheRedirectWhichLooksUpThePhone() {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/news"))
        .addCategory(Intent.CATEGORY_BROWSABLE);
    ActivityInfo target = application.getPackageManager()
        .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
    assertEquals(UriRedirectActivity.class.getName(), target.name);

    Robolectric.buildActivity(UriRedirectActivity.class,
        link.setClassName(target.packageName, target.name)).setup();
    ShadowLooper.idleMainLooper();
    // The data layer stand-in has no phone connected, so the lookup finds no handler node.
    assertTrue(ShadowLog.getLogsForTag("RemoteIntent").stream()
        .anyMatch(log -> log.msg.equals("Unable to find any nodes implementing capability.")));
  }
}
