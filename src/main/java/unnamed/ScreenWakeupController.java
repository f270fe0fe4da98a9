/*
 * Owns a wake lock that turns the screen on bright and keeps it lit briefly after release, and
 * takes it for one second at a time. wakeUpIfIdle takes it only in ambient mode, outside theater
 * mode and outside device idle. The ambient and theater flags are public fields, and
 * HunStreamAlerter sets ambient.
 */
package unnamed;

import android.os.PowerManager;

import java.time.Duration;

public final class ScreenWakeupController implements StateDumpable {
    public final PowerStateHelper deviceState;
    private final TileWrapper wakeLock;
    public boolean ambient;
    public boolean theaterMode;

    static final Duration DURATION = Duration.ofSeconds(1L);

    public ScreenWakeupController(PowerStateHelper deviceState) {
        this.deviceState = deviceState;
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired, and ON_AFTER_RELEASE keeps it
        // lit a little after release.
        this.wakeLock = new TileWrapper(
                deviceState.powerManager.newWakeLock(
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                                PowerManager.ON_AFTER_RELEASE,
                        "notification"));
    }

    @Override
    public void dumpState(IndentingPrinter indentingPrinter, boolean includeRedactedInfo) {
        indentingPrinter.println("ScreenWakeupController");
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("mAmbient", this.ambient);
        indentingPrinter.printKeyValue("mTheaterMode", this.theaterMode);
        indentingPrinter.printKeyValue("device idle", this.deviceState.isDeviceIdleMode());
        indentingPrinter.printKeyValue("screen lock state",
                ((PowerManager.WakeLock) this.wakeLock.wrapped).isHeld());
        indentingPrinter.newline();
        indentingPrinter.decreaseIndent();
    }

    public void acquireWakeLock() {
        TileWrapper lock = this.wakeLock;
        // A timed acquire releases itself after one second, so no matching release call is made.
        long millis = DURATION.toMillis();

        ((PowerManager.WakeLock) lock.wrapped).acquire(millis);
    }

    public void wakeUpIfIdle() {
        // Here ambient must be true, whereas GazeRequester's interactive path needs it false.
        if (this.ambient && !this.theaterMode && !this.deviceState.isDeviceIdleMode()) {
            acquireWakeLock();
        }
    }
}
