/*
 * Routes activity lifecycle callbacks to one of two targets, chosen by the mode passed to the
 * constructor. In mode 0 the target is a HintOverlayService: overlays are shown on resume, hidden
 * on pause, and forgotten on destroy. In any other mode the target is a LauncherInitializer, and
 * its HomeHelper payload is asked for a stream activity starter when the configured main activity
 * is created. When an activity is destroyed, its starter is removed from the helper's map and
 * emptied. The remaining callbacks do nothing in either mode.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import androidx.activity.ComponentActivity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService;

import java.util.Map;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
  /**
   * Selects the behaviour of every callback. Mode 0 must be paired with a HintOverlayService
   * target and any other value with a LauncherInitializer, or the casts in the callbacks throw
   * ClassCastException.
   */
  private final int mode;
  final Object target;

  public ActivityLifecycleListener(HintOverlayService hintOverlayService, int i) {
    this.mode = i;
    this.target = hintOverlayService;
  }

  public ActivityLifecycleListener(LauncherInitializer launcherInitializer, int i) {
    this.mode = i;
    this.target = launcherInitializer;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    switch (this.mode) {
      case 0:
        break;
      default:
        String className = activity.getComponentName().getClassName();
        // The main activity class can be overridden through a global setting; when the setting is
        // unset, the hard-coded class name below is used.
        String streamActivityClassName = Settings.Global.getString(activity.getContentResolver(), "clockwork_sysui_main_activity");
        if (streamActivityClassName == null) {
          streamActivityClassName = "com.google.android.clockwork.home2.activity.HomeActivity2";
        }
        // Only the one activity whose class name exactly matches gets a starter; every other
        // created activity is ignored.
        if (className.equals(streamActivityClassName)) {
          // The cast requires the matching activity to be a ComponentActivity.
          ComponentActivity streamActivity = (ComponentActivity) activity;
          HomeHelper helper = (HomeHelper) ((LauncherInitializer) this.target).payload;
          helper.getStreamActivityStarter(streamActivity);
        }
        break;
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    switch (this.mode) {
      case 0:
        ((HintOverlayService) this.target).overlaysByActivity.remove(activity);
        break;
      default:
        Object target = ((LauncherInitializer) this.target).payload;
        ThreadUtils.checkOnMainThread();
        // Starters are keyed by the activity's identity hash, so the removal here must use the
        // same key that was used when the starter was stored.
        int id = System.identityHashCode(activity);
        IntentLauncherImpl starter = (IntentLauncherImpl) ((Map) ((HomeHelper) target).secondary).remove(id);
        // Activities that never got a starter, which is every activity except the main one, yield
        // null here and are skipped.
        if (starter != null) {
          LogUtil.verbose("StreamActivityStarterManager", "Destroying StreamActivityStarter for activity: ".concat(String.valueOf(String.valueOf(activity))));
          // Clearing the config, callback and listeners drops the starter's references, so nothing
          // it held outlives the destroyed activity.
          starter.config = null;
          starter.callback = null;
          starter.listeners.clear();
        }
        break;
    }
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    switch (this.mode) {
      case 0:
        HintOverlayService service = (HintOverlayService) this.target;
        service.hideOverlays(activity);
        // The current activity is cleared on pause, so it is non-null only between a resume and
        // the next pause.
        service.currentActivity = null;
        break;
    }
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    switch (this.mode) {
      case 0:
        ((HintOverlayService) this.target).showOverlays(activity);
        break;
    }
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    switch (this.mode) {
      case 0:
        break;
    }
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    switch (this.mode) {
      case 0:
        break;
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    switch (this.mode) {
      case 0:
        break;
    }
  }
}
