package com.google.android.clockwork.home2.module.oobe;

import com.google.android.clockwork.home.common.oobe.HintOverlay;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.util.SparseArray;

import java.util.HashMap;

/**
 * Manages temporary hint overlays displayed after a pre-set delay after Activity resumes.
 *
 */
public class HintOverlayService extends Service implements DisplayManager.DisplayListener {
  private static final String TAG = "HintOverlayService";

  public final HintOverlayBinder mHintOverlayBinder = new HintOverlayBinder(this);
  /**
   * Set when an Activity resumes and cleared when it pauses. It is null while no Activity of this
   * process is in the foreground.
   */
  public Activity mCurrentActivity;
  /**
   * While this is true, a resumed Activity is still recorded as current, but its hints are not
   * added to the window.
   */
  public boolean mInAmbient;
  // Maps each Activity to its hint layouts, keyed by hint id.
  public final HashMap mActivityOverlayState = new HashMap<>();

  public OobeOverlayLayout.OobeOverlayLayoutFactory mOverlayLayoutFactory =
      new OobeOverlayLayout.OobeOverlayLayoutFactory();

  public final Application.ActivityLifecycleCallbacks mActivityLifecycleCallback =
      new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle saved) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {
          // Adds back the hints stored for this Activity, unless the watch is in ambient mode.
          popHintState(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
          // Hints must be removed while the Activity is still known. The current Activity is
          // cleared only after that, and the hints stay in the map for the next resume.
          stashHints(activity);
          mCurrentActivity = null;
        }

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle saved) {}

        @Override
        public void onActivityDestroyed(Activity activity) {
          // Drops the Activity's layouts so the map does not keep destroyed Activities alive.
          mActivityOverlayState.remove(activity);
        }
      };

  @Override
  public void onDisplayAdded(int displayId) {}

  @Override
  public void onDisplayRemoved(int displayId) {}

  @Override
  public void onDisplayChanged(int displayId) {
    if (mActivityOverlayState.containsKey(mCurrentActivity)) {
      SparseArray hints = (SparseArray) mActivityOverlayState.get(mCurrentActivity);
      for (int i = 0; i < hints.size(); i++) {
        ((OobeOverlayLayout) hints.valueAt(i)).onDisplayChanged(displayId);
      }
    }
  }

  public static boolean bindForClient(Context context, ServiceConnection connection) {
    // Binding also creates the service if it is not
    // running.
    return context.bindService(new Intent(context, HintOverlayService.class), connection, Context.BIND_AUTO_CREATE);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // These callbacks only report Activities of this application's process.
    getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallback);
    ((DisplayManager) getSystemService("display"))
        .registerDisplayListener(this, new Handler());
  }

  @Override
  public void onDestroy() {
    // Unregisters before clearing, so no lifecycle callback can add to the map after it is
    // emptied.
    getApplication().unregisterActivityLifecycleCallbacks(mActivityLifecycleCallback);
    mCurrentActivity = null;
    for (Object activity : mActivityOverlayState.keySet()) {
      stashHints((Activity) activity);
    }
    mActivityOverlayState.clear();
    ((DisplayManager) getSystemService("display")).unregisterDisplayListener(this);
    super.onDestroy();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (mActivityOverlayState.containsKey(mCurrentActivity)) {
      SparseArray hints = (SparseArray) mActivityOverlayState.get(mCurrentActivity);
      for (int i = 0; i < hints.size(); i++) {
        hints.valueAt(i);
      }
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return mHintOverlayBinder;
  }

  /**
   * Detaches only layouts that have a parent. The layouts stay in the map, so popHintState can
   * attach them again later.
   */
  final void stashHints(Activity activity) {
    if (mActivityOverlayState.containsKey(activity)) {
      SparseArray hints = (SparseArray) mActivityOverlayState.get(activity);
      for (int i = 0; i < hints.size(); i++) {
        OobeOverlayLayout l = (OobeOverlayLayout) hints.valueAt(i);
        if (l.getParent() != null) {
          l.remove();
        }
      }
    }
  }

  final void popHintState(Activity activity) {
    // Recorded even in ambient mode, so exitAmbient knows which Activity to restore.
    mCurrentActivity = activity;
    if (mInAmbient) {
      return;
    }
    if (mActivityOverlayState.containsKey(activity)) {
      SparseArray hints = (SparseArray) mActivityOverlayState.get(activity);
      for (int i = 0; i < hints.size(); i++) {
        OobeOverlayLayout l = (OobeOverlayLayout) hints.valueAt(i);
        l.addToWindow();
      }
    }
  }

  /**
   * Binder to accept hints to be displayed over the current Activity after a pre-set delay.
   *
   */
  public static final class HintOverlayBinder extends Binder {
    /**
     * Creates a HintOverlayBinder. However, the creation of this Binder will usually happen within
     * the {@link HintOverlayService#onBind(Intent)} callback, so this should not be created outside
     * of the {@link HintOverlayService}.
     *
     * @param service Service that this binder is attached to.
     */
    public HintOverlayBinder(HintOverlayService service) {
      this.service = service;
    }

    /** {@link HintOverlayService} that this binder is attached to. */
    public final HintOverlayService service;

    /**
     * Requests to show the provided {@link HintOverlay} above the specified {@link Activity} with a
     * delay of {@code delayMs} milliseconds.
     *
     * @param activity The {@link Activity} above which the hint will be shown.
     * @param hint The {@link HintOverlay} to display.
     * @param delayMs The delay in milliseconds.
     */
    public final void showHint(Activity activity, HintOverlay hint, long delayMs) {
      // Hint ids must be unique per Activity. The same id may still be used on a different
      // Activity.
      if (service.mActivityOverlayState.containsKey(activity)
          && ((SparseArray) service.mActivityOverlayState.get(activity)).get(hint.id) != null) {
        Log.e(
          TAG, "Hint with id " + String.valueOf(hint.id) +
            " already displaying.");
        return;
      }

      Context context = service.getApplicationContext();
      OobeOverlayLayout layout;
      // Icon types 0 and 10 use the button layout. Every other type uses the touch layout.
      if (hint.iconType != 0 && hint.iconType != 10) {
        layout = new TouchHintLayout(context, hint.id, delayMs);
      } else {
        layout = new OobeButtonHintLayout(context, hint.id, delayMs);
      }
      layout.setIconType(hint.iconType);
      layout.setText(hint.text);
      layout.setCenter(hint.x, hint.y);
      layout.setDimensions(hint.width, hint.height);

      if (!service.mActivityOverlayState.containsKey(activity)) {
        service.mActivityOverlayState.put(activity, new SparseArray<>());
      }
      ((SparseArray) service.mActivityOverlayState.get(activity)).put(layout.mId, layout);
      // A layout for a background Activity waits in the map until popHintState attaches it. In
      // ambient mode it also waits, until exitAmbient attaches it.
      if (service.mCurrentActivity == activity && !service.mInAmbient) {
        layout.addToWindow();
      }
    }

    /**
     * Notifies the service that ambient mode entry has occurred.
     */
    public final void enterAmbient() {
      service.mInAmbient = true;
      // Does nothing if no Activity is current, because the map has no entry for null.
      service.stashHints(service.mCurrentActivity);
    }

    /**
     * Notifies the service that ambient mode exit has occurred.
     */
    public final void exitAmbient() {
      service.mInAmbient = false;
      service.popHintState(service.mCurrentActivity);
    }
  }

  /**
   * Manages bind to {@link HintOverlayService} for showing or hiding pending hint after a pre-set
   * delay during OOBE flow.
   *
   */
  public static final class HintOverlayConnection implements ServiceConnection {

    public HintOverlayBinder mHintOverlayBinder;
    private boolean mInAmbient;
    public PendingHint mPendingHint;

    public HintOverlayConnection(boolean isAmbient) {
      // The starting ambient state. It is replayed to the service once a pending hint is
      // delivered.
      mInAmbient = isAmbient;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
      mHintOverlayBinder = (HintOverlayBinder) service;

      // A pending hint is replayed here. The ambient state is then applied again, because showHint
      // may have attached the layout while the watch is in ambient mode.
      if (mPendingHint != null) {
        mHintOverlayBinder.showHint(
            mPendingHint.activity, mPendingHint.hintOverlay, mPendingHint.delayMs);
        mPendingHint = null;

        if (mInAmbient) {
          mHintOverlayBinder.enterAmbient();
        } else {
          mHintOverlayBinder.exitAmbient();
        }
      }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
      mHintOverlayBinder = null;
    }

    public final boolean getIsBound() {
      return mHintOverlayBinder != null;
    }

    public final void showWhenBound(Activity activity, HintOverlay hintOverlay, long delayMs) {
      if (mHintOverlayBinder != null) {
        mHintOverlayBinder.showHint(activity, hintOverlay, delayMs);
        // Clears any queued hint, so a later reconnect does not show it a second time.
        mPendingHint = null;
      } else {
        // Only the latest request is kept. An earlier pending hint is replaced.
        mPendingHint = new PendingHint(activity, hintOverlay, delayMs);
      }
    }

    public final void hide(Activity activity, int id) {
      if (mHintOverlayBinder != null) {
        HintOverlayService hintOverlayService = mHintOverlayBinder.service;
        // Removing the hint from the map as well as the screen stops it from coming back on the
        // next resume.
        if (hintOverlayService.mActivityOverlayState.containsKey(activity)
            && ((SparseArray)
                    hintOverlayService.mActivityOverlayState.get(activity))
                .get(id)
            != null) {
          ((OobeOverlayLayout)
                  ((SparseArray)
                          hintOverlayService.mActivityOverlayState.get(activity))
                      .get(id))
              .animateRemoval();
          ((SparseArray) hintOverlayService.mActivityOverlayState.get(activity)).remove(id);
        }
      }
      // Also clears the queued hint when unbound, so a hint requested before binding is never
      // shown.
      mPendingHint = null;
    }

    public final void enterAmbient() {
      // Recorded even while unbound, so onServiceConnected can apply it later.
      mInAmbient = true;
      if (mHintOverlayBinder != null) {
        mHintOverlayBinder.enterAmbient();
      }
    }

    public final void exitAmbient() {
      mInAmbient = false;
      if (mHintOverlayBinder != null) {
        mHintOverlayBinder.exitAmbient();
      }
    }

    static final class PendingHint {
      public final Activity activity;
      public final HintOverlay hintOverlay;
      public long delayMs;

      PendingHint(Activity activity, HintOverlay hintOverlay, long delayMs) {
        this.activity = activity;
        this.hintOverlay = hintOverlay;
        this.delayMs = delayMs;
      }
    }
  }
}
