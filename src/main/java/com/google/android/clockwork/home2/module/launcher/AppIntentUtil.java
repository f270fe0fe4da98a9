/*
 * Starts activities from user actions so that a missing activity produces a log entry and a toast
 * instead of an exception.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.wearable.app.R;

/**
 * Util class to start app intent safely.
 */
public final class AppIntentUtil {
  /**
   * Returns true when startActivity returns normally and false after an ActivityNotFoundException.
   * Other exceptions propagate, and the options bundle is always null.
   */
  public static boolean startActivityFromUserAction$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D662RJ4E9NMIP1FCDNMST35DPQ2UIBEEHIMST1R9HL62TJ15TM62RJ75T9N8SJ9DPJJMJ31DPI74RR9CGNMUSPF89QMSP3CCKTIIMG_0(Context context, Intent intent,
      String logTag) {
    try {
      context.startActivity(intent, null);
    } catch (ActivityNotFoundException e) {
      // Handle a missing activity here so the caller doesn't crash.
      Log.w(logTag, "activity not found.", e);
      // The toast uses the caller's context, so it can show even when no activity context is
      // available.
      Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_LONG).show();
      return false;
    }
    return true;
  }
}
