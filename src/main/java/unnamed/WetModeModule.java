/*
 * Tracks whether wet mode (touch lock) is on and posts a WetModeStateEvent on the UI controller's
 * bus at each start or end. attachUiModeController must run first. It stores the event sink,
 * registers receivers for the enable and end broadcasts, and watches the platform state: a global
 * setting on Android R and later, or shared preferences before that. It then reads the initial
 * state. startWetMode and endWetMode update the flag, record analytics and post the event, and
 * onBusReady unregisters what was registered.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.sysui.events.WetModeOnEvent;
import com.google.android.clockwork.sysui.events.WetModeStateEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.common.collect.ImmutableSet;

import java.util.List;

public final class WetModeModule implements HomeUiModeListener {
  public WetModeModule(
      Activity context,
      SharedPreferences prefs,
      Provider2 wearAnalyticsProvider) {
    this.context = context;
    this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    this.prefs = prefs;
    this.analyticsProvider = wearAnalyticsProvider;
  }

  @Override
  public final void onBusReady() {
    // Both receivers are registered only in attachUiModeController; unregisterReceiver throws
    // IllegalArgumentException for a receiver that was never registered, so this requires that
    // call to have run.
    context.unregisterReceiver(enableReceiver);
    context.unregisterReceiver(endReceiver);
    SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = prefListener;
    // Only one of the two watchers exists, depending on SDK level, so each one is checked for
    // null.
    if (onSharedPreferenceChangeListener != null) {
      prefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }
    ContentObserver contentObserver = settingsObserver;
    if (contentObserver != null) {
      context.getContentResolver().unregisterContentObserver(contentObserver);
    }
  }

  @Override
  public final void onConfigChanged(RecognizerRegistrar config) {
  }

  @Override
  public final void attachUiModeController(UiModeController controller, HomeRootView rootView) {
    TraceSection traceSection = Trace2.begin("WetModeModule.initialize");
    try {
      // The sink must be set before any start or end, since both post through it.
      eventSink = controller;
      controller.register(this);
      // The enable broadcast is accepted only from senders holding the watch-touch permission; the
      // end broadcast has no such requirement.
      context.registerReceiver(enableReceiver,
          new IntentFilter(ACTION_ENABLE_WET_MODE),
          ACTION_WATCH_TOUCH_PERMISSION, null);
      context.registerReceiver(endReceiver,
          new IntentFilter(ACTION_WET_MODE_ENDED));
      // On R and later the state comes from the global wet_mode_on setting; earlier versions use
      // the wet_mode_status preference, the same split that isWetModeOn and setWetMode follow.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        settingsObserver = new WetModeSettingObserver(this,
            new Handler(Looper.getMainLooper()));
        context.getContentResolver().registerContentObserver(Settings.Global
            .getUriFor("wet_mode_on"), false, settingsObserver);
      } else {
        prefListener = new PreferenceChangeListener(this, 4);
        prefs.registerOnSharedPreferenceChangeListener(prefListener);
      }
      // The initial state is read after the watchers are registered, so a change that lands in
      // between still reaches a watcher.
      wetModeOn = isWetModeOn();
      LogUtil.debug(TAG,
          TimerEvent.appendBoolean(wetModeOn, "Read platform wet mode state: "));
    } finally {
      Trace2.end(traceSection);
    }
  }

  @Override
  public final void attachModeRequester(ModeRequester requester, HomeRootView rootView) {
  }

  @Override
  public final void onTransition(WearableHelper from, WearableHelper to) {
    TraceSection traceSection = Trace2.begin("WetModeModule.registerHandlers");
    try {
      DisplayMode[] values = DisplayMode.values();
      int length = values.length;
      int i = 0;
      // A single ModeHandlerAdapter instance is added on the from helper for every DisplayMode
      // value.
      ModeHandlerAdapter modeHandlerAdapter =
          new ModeHandlerAdapter(this, 6);
      while (i < length) {
        from.addHandler(values[i], modeHandlerAdapter, 2);
        i++;
      }
    } finally {
      Trace2.end(traceSection);
    }
  }

  private static final String TAG = "WetModeModule";

  public final Context context;

  private final SharedPreferences prefs;

  private final ActivityManager activityManager;

  private final Provider2 analyticsProvider;

  private UiModeController eventSink;

  private Shim wetModeTimer;

  /**
   * In-memory copy of the state; the receivers and the settings observer compare against it to
   * skip starting twice or ending twice.
   */
  public boolean wetModeOn;

  private SharedPreferences.OnSharedPreferenceChangeListener prefListener;

  private ContentObserver settingsObserver;

  /**
   * Flattened component name from the enabling intent's extra, kept only when it equals the top
   * task's activity; it is null otherwise and is cleared when wet mode ends.
   */
  public String relaunchComponent;

  /**
   * Reset to false at every start and end; endWetMode reads it to choose which analytics end event
   * to record.
   */
  public boolean relaunchRequested;
  private final EnableWetModeReceiver enableReceiver = new EnableWetModeReceiver(this);

  private final EndWetModeReceiver endReceiver = new EndWetModeReceiver(this);
  public static final ImmutableSet EVENT_TYPES = ImmutableSet.of(262, 263, 261,
      260);

  @Override
  public final void dumpState(IndentingPrinter printer, boolean verbose) {
    printer.increaseIndent();
    printer.printKeyValue("inWetMode", wetModeOn);
    printer.newline();
    printer.decreaseIndent();
  }

  public final void startWetMode(Intent intent) {
    setWetMode(true);
    // endWetMode checks this timer for null because wet mode can end without startWetMode having
    // run, for example when it was already on at attach time.
    wetModeTimer = ((Shim) analyticsProvider.get())
        .withTarget(WearTimer2.WET_MODE_TIMER);
    ((Shim) analyticsProvider.get()).registerObserver(WearEvent.WET_MODE_STARTED);
    // The settings observer passes null here, so a start seen through the platform setting records
    // no relaunch component.
    if (intent != null) {
      try {
        // Only the topmost task is queried. A SecurityException is logged and leaves
        // relaunchComponent as it was.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (!runningTaskInfos.isEmpty() && runningTaskInfos.get(0).topActivity != null) {
          String str = runningTaskInfos.get(0).topActivity.flattenToString();
          relaunchComponent = intent
              .getStringExtra("relaunch_component_name");
          // For example, a top activity "a/.B" with extra "a/.B" keeps the name; any other extra,
          // or a missing one, leaves it null.
          if (str != null && !str.equals(relaunchComponent)) {
            relaunchComponent = null;
          }
        }
      } catch (SecurityException e) {
        StringBuilder sb = new StringBuilder(41);
        sb.append("Exception when getting running tasks: ");
        sb.append(e.getMessage());
        LogUtil.warn(TAG, sb.toString());
      }
    }
    relaunchRequested = false;
    eventSink
        .postEvent(produceEvent());
  }

  public final void endWetMode() {
    // setWetMode writes the preference only before R; on R and later only the in-memory flag
    // changes here.
    setWetMode(false);
    Shim shim = wetModeTimer;
    if (shim != null) {
      shim.flush();
    }
    if (relaunchRequested) {
      ((Shim) analyticsProvider
          .get()).registerObserver(WearEvent.WET_MODE_ENDED_RELAUNCH);
    } else {
      ((Shim) analyticsProvider
          .get()).registerObserver(WearEvent.WET_MODE_ENDED_NO_RELAUNCH);
    }
    relaunchComponent = null;
    relaunchRequested = false;
    eventSink
        .postEvent(produceEvent());
  }

  public final boolean isWetModeOn() {
    // The default of 0 makes an unset setting read as off.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return Settings.Global.getInt(context.getContentResolver(), "wet_mode_on", 0) == 1;
    } else {
      return prefs.getBoolean("wet_mode_status", false);
    }
  }

  private final void setWetMode(boolean enabled) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      prefs.edit().putBoolean("wet_mode_status", enabled).apply();
    }
    wetModeOn = enabled;
  }

  @Subscriber
  public void onSetWetModeEvent(WetModeOnEvent event) {
    // Instead of starting directly, the request goes out as the enable broadcast so it follows the
    // same receiver path as outside requests; nothing is sent while wet mode is already on.
    if (!wetModeOn) {
      context.sendBroadcast(new Intent(ACTION_ENABLE_WET_MODE));
    }
  }

  @Producer
  public WetModeStateEvent produceEvent() {
    return new WetModeStateEvent(wetModeOn);
  }

  private static final String ACTION_ENABLE_WET_MODE =
      "com.google.android.wearable.action.ENABLE_WET_MODE";

  private static final String ACTION_WET_MODE_ENDED =
      "com.google.android.clockwork.actions.WET_MODE_ENDED";

  private static final String ACTION_WATCH_TOUCH_PERMISSION =
      "com.google.android.clockwork.settings.WATCH_TOUCH";
}
