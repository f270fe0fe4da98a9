/*
 * Holds the context for the tutorial-restriction fetch and, when constructed, registers a shared
 * static receiver that switches the download to the debug JSON once the debug action broadcast
 * arrives. TutorialDisabledFetcherNetworkCallback later reads useDebugUrl and the URL constants to
 * choose its request target, then unregisters that receiver. doNotDisable clears the SysUI3 watch
 * restriction in the OOBE prefs. Construct the fetcher before the callback's onAvailable runs,
 * because that method unregisters the receiver this constructor registers.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.calendar.CalendarFilter;

public final class TutorialDisabledFetcher {

  static final String TAG = "TutorialDisabledFetcher";

  public final Context context;

  static final String SYS_UI_3_JSON =
      "http://update.example/home/update.json";
  static final String SYS_UI_3_JSON_DEBUG =
      "http://debug.example/sysui3.json";

  /**
   * Static, so every fetcher shares it and the network callback reads it at request time; the
   * receiver below is what sets it, and only to true.
   */
  public static boolean useDebugUrl = false;
  public static final BroadcastReceiver debugUrlReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent i) {
      CalendarFilter.logD(TAG, "Changing to debug url: %s", SYS_UI_3_JSON_DEBUG);
      useDebugUrl = true;
    }
  };
  private static final String USE_DEBUG_URL_ACTION =
      "com.google.android.clockwork.home.USE_SYSUI3_DEBUG_URL";

  public TutorialDisabledFetcher(Context context) {
    this.context = context;

    IntentFilter debugUrlFilter = new IntentFilter();
    debugUrlFilter.addAction(USE_DEBUG_URL_ACTION);
    // This registration pairs with the unregisterReceiver call in
    // TutorialDisabledFetcherNetworkCallback.onAvailable.
    context.registerReceiver(debugUrlReceiver, debugUrlFilter);
  }

  /**
   * Passing false leaves the watch unrestricted for SysUI3, so the tutorial stays enabled.
   */
  public final void doNotDisable() {
    CalendarFilter.logD(TAG, "Tutorial left enabled");
    ((OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context))
        .setWatchRestrictedForSysUI3(false, null);
  }
}
