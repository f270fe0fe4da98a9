/*
 * Computes one muted flag from the setting, the body state, ambient mode and dozing, and pushes it
 * to every registered OffBodyFilter. The setting is read once at construction and then updated
 * through a ChangeCallback subscription. PowerTracker sets ambientMode through the listener field
 * when power connects or disconnects.
 */
package unnamed;

import android.content.Context;
import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.home.customizables.current.stream.Assets$Bools;
import com.google.android.clockwork.home.customizables.utils.AssetLoader;
import android.hardware.SensorManager;
import android.os.Build;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Mutes notifications sound / vibration when the user is not wearing the watch. */
public final class OffBodyAlertingMuter {

  public final PowerTracker powerTracker;
  public final Executor executor;

  /**
   * Volatile, so writes from other threads, such as PowerTracker's broadcast handling, are seen by
   * updateMuting.
   */
  public volatile boolean onBody = true;
  public volatile boolean ambientMode = false;
  public volatile boolean dozing = false;
  public final List mutedFilters = new ArrayList();
  /**
   * Wraps this muter; PowerTracker reaches the muter through it to change ambientMode and call
   * updateMuting.
   */
  public final MuterPowerListener listener = new MuterPowerListener(this);

  public boolean muteWhenOffBody;
  public LlobDetector detector;

  public OffBodyAlertingMuter(
      Context context,
      PowerTracker powerTracker,
      Executor executor) {
    this.muteWhenOffBody = isMuteWhenOffBodyEnabled(context);

    this.powerTracker = powerTracker;
    this.executor = executor;

    MuteWhenOffBodyConfig.getInstance(context)
        .addSubscription(new ChangeCallback(this, context));

    SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    // Without a sensor manager or an available detector, detector stays null.
    if (sensorManager != null && LlobDetector.isAvailable(sensorManager)) {
      LogUtil.debugLoggable("OffBodyAlertingMuter", "Using Low-latency off-body detector");
      detector = new LlobDetector(sensorManager);
    } else {
      LogUtil.warn("OffBodyAlertingMuter", "No Low-latency off-body detector, exiting");
      return;
    }
  }

  public static boolean isMuteWhenOffBodyEnabled(Context context) {
    // When the config reports isEnabled, its isConnected value decides; otherwise the customizable
    // asset flag decides. The asset is loaded either way.
    boolean hmacConfigSynced = MuteWhenOffBodyConfig.getInstance(context).isEnabled();
    boolean hmacIsConnected = MuteWhenOffBodyConfig.getInstance(context).isConnected();

    boolean broadsideSetting =
        ((AssetLoader) AssetLoader.INSTANCE.get(context))
            .getBoolean(
                context, Assets$Bools.CUSTOMIZABLE_ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY);

    if (hmacConfigSynced) {
      return hmacIsConnected;
    } else {
      return broadsideSetting;
    }
  }

  public void updateMuting() {
    boolean shouldBeMuted;
    if (dozing || ambientMode) {
      // Dozing or ambient mode always count as muted.
      shouldBeMuted = true;
    } else {
      shouldBeMuted = !onBody;
    }

    // Example: awake, not ambient, off body, with the setting on, gives muted. With the setting
    // off, nothing is ever muted.
    boolean mutedState = muteWhenOffBody && shouldBeMuted;

    // Iterates over a snapshot, so filters added or removed during the loop do not disturb it.
    for (Object item : ImmutableList.copyOf(mutedFilters)) {
      OffBodyFilter filter = (OffBodyFilter) item;
      filter.muted = mutedState;

      // Below API 30 the notification collector's effects follow: 4 disabled when muted, 0 when not.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        if (filter.muted) {
          ((CollectorIntents) filter.mutingControllerSupplier.get()).disableEffects(4);
        } else {
          ((CollectorIntents) filter.mutingControllerSupplier.get()).disableEffects(0);
        }
      }
    }
  }

}
