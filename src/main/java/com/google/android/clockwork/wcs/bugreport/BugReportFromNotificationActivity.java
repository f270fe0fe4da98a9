/*
 * Forwards the intent this activity was launched with, keeping its action and extras, to the
 * component named SendBugReportService in this package, then finishes without showing anything.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

public class BugReportFromNotificationActivity extends Activity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    intent.setComponent(new ComponentName(this, "com.google.android.clockwork.wcs.bugreport.SendBugReportService"));
    startService(intent);
    finish();
  }
}
