// Stand-in for the wearable support library's WearableActivity (not served by any registry).
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity that can stay visible in ambient mode. Ambient mode is driven by the watch's
 * shared wearable library; where that library is absent the activity never enters ambient.
 */
public class WearableActivity extends Activity {
  public static final String EXTRA_BURN_IN_PROTECTION = "com.google.android.wearable.compat.extra.BURN_IN_PROTECTION";
  public static final String EXTRA_LOWBIT_AMBIENT = "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT";

  public final Delegate mDelegate = new Delegate();

  public final void setAmbientEnabled() {
    mDelegate.ambientEnabled = true;
    if (mDelegate.mWearableController != null) {
      mDelegate.mWearableController.setAmbientEnabled();
    }
  }

  public final void setAutoResumeEnabled(boolean enabled) {
    mDelegate.autoResumeEnabled = enabled;
  }

  public final boolean isAmbient() {
    return mDelegate.mWearableController != null && mDelegate.mWearableController.isAmbient();
  }

  public void onEnterAmbient(Bundle ambientDetails) {}

  public void onUpdateAmbient() {}

  public void onExitAmbient() {}

  public void onInvalidateAmbientOffload() {}

  /** Holds the link to the shared library's controller, null when the library is absent. */
  public static final class Delegate {
    public WearableController mWearableController;
    boolean ambientEnabled;
    boolean autoResumeEnabled = true;
    /** Whether the controller's auto-resume method was looked up yet, and whether it was found. */
    public static boolean autoResumeChecked;
    public static boolean autoResumeSupported;
  }

  /** The shared library's ambient controller for one activity. */
  public interface WearableController {
    void setAmbientEnabled();

    boolean isAmbient();

    void setAmbientOffloadEnabled(boolean enabled);

    void setAutoResumeEnabled(boolean enabled);
  }
}
