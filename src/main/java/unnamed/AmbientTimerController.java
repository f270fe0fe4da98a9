/*
 * Starts and stops two visibility timers, one for ambient and one for interactive display. A start
 * call asks the host for a timer for that target and keeps it. A stop call flushes the kept timer,
 * or does nothing if the matching start never ran.
 */
package unnamed;

public final class AmbientTimerController {
    private final Shim timerHost;
    public boolean ambientActive;
    public boolean interactiveActive;
    private Shim interactiveTimer;
    private Shim ambientTimer;

    public AmbientTimerController(Shim wearTimerHost) {
        this.ambientActive = false;
        this.interactiveActive = false;
        this.timerHost = wearTimerHost;
    }

    public void startAmbientTimer() {
        this.ambientTimer = this.timerHost.withTarget(WearTimer2.WATCH_FACE_VISIBLE_AMBIENT_TIMER);
    }

    public void startInteractiveTimer() {
        this.interactiveTimer = this.timerHost.withTarget(WearTimer2.WATCH_FACE_VISIBLE_INTERACTIVE_TIMER);
    }

    /**
     * The field keeps its timer after flushing, so a second stop flushes the same timer again.
     */
    public void stopAmbientTimer() {
        if (this.ambientTimer != null) {
            this.ambientTimer.flush();
        }
    }

    public void stopInteractiveTimer() {
        if (this.interactiveTimer != null) {
            this.interactiveTimer.flush();
        }
    }
}
