package com.google.android.clockwork.home.bugreport;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity for handling taps on the watch's bug report notification. Launching this activity
 * forwards the intent to SendBugReportService to handle the request.
 */
public class BugReportFromNotificationActivity extends Activity {

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Intent intent = getIntent();
    // Reuses the incoming intent, keeping its action and extras, and only redirects it to
    // SendBugReportService.
    intent.setComponent(new ComponentName(this, SendBugReportService.class));
    startService(intent);
    // Finishes at once, since this activity never shows a layout of its own.
    finish();
  }

}
