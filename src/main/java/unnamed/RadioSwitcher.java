/*
 * Owns the off-body detector used for radio switching and the setting observer that drives it.
 * Whether a detector reference is held is the running state. start creates and registers one under
 * the lock, and RadioSettingObserver unregisters and clears it under the same lock.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.clockwork.host.GKeys;

public final class RadioSwitcher {
    public OffBodyDetector radioController;
    public final RadioSettingObserver settingObserver;
    private final Context context;
    /**
     * Held by start, by isRunning and by RadioSettingObserver's stop path around radioController.
     */
    public final Object lock = new Object();

    public final void start() {
        synchronized (lock) {
            if (isRunning()) {
                LogUtil.debug("RadioSwitcherOB", "Already started. Not starting again.");
                return;
            }

            LogUtil.debug("RadioSwitcherOB", "Starting");
            // A second start while running is refused above, so two detectors never coexist. The
            // sampling periods come from flags.
            radioController = new AmbientOffBodyDetector(context,
                    new OffBodyDetectionManager(context, 3, GKeys.ACTIVITY_DETECTION_RADIO_INTERVAL_SLOW_MS, GKeys.ACTIVITY_DETECTION_RADIO_INTERVAL_FAST_MS));
            radioController.register(OffBodyRadioListener.INSTANCE);
        }
    }

    public RadioSwitcher(final Handler handler, final Context context) {
        this.context = context;
        // The observer is only created here; this class never registers it with the resolver.
        settingObserver = new RadioSettingObserver(this, handler, context.getContentResolver());
    }

    /**
     * Java monitors are reentrant, so calling this from inside start's synchronized block does not
     * deadlock.
     */
    final boolean isRunning() {
        synchronized (lock) {
            return radioController != null;
        }
    }
}
