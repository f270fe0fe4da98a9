/*
 * Only creates the bug report entry activity from a MAIN intent, then checks that creation alone
 * sent exactly one BUG_REPORT broadcast addressed to the shell package, showed the take_report
 * text as a toast and left the activity finishing.
 */
package com.google.android.clockwork.home.bugreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The launcher entry asks the shell for a bug report, says so in a toast and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class TakeReportActivityTest {

  @Test
  public void launchSendsBugReportBroadcastToShellAndFinishes() {
    Application app = RuntimeEnvironment.getApplication();
    TakeReportActivity activity =
        Robolectric.buildActivity(TakeReportActivity.class, new Intent(Intent.ACTION_MAIN))
            .create()
            .get();

    List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
    // Exactly one: a second broadcast of any kind fails the test.
    assertEquals(1, sent.size());
    assertEquals("android.intent.action.BUG_REPORT", sent.get(0).getAction());
    // The package set on the intent limits delivery to the shell.
    assertEquals("com.android.shell", sent.get(0).getPackage());
    assertEquals(app.getString(R.string.take_report), ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }
}
