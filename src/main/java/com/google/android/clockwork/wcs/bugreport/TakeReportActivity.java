/*
 * Has no screen of its own: it hands off to TakeFeedbackFromUserActivity when voice feedback is
 * enabled, otherwise broadcasts the bug-report intent and shows a toast, and it finishes in both
 * cases.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

public class TakeReportActivity extends Activity {
  @Override
  protected final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (TakeFeedbackFromUserActivity.isFeedbackEnabled(this)) {
      TakeFeedbackFromUserActivity.launch(this);
    } else {
      Intent intent = new Intent("android.intent.action.BUG_REPORT");
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        intent.setPackage("com.android.shell");
      }
      sendBroadcast(intent);
      Toast.makeText(this, R.string.bugreport_toast_recorded_screenshot, Toast.LENGTH_SHORT).show();
    }
    finish();
  }
}
