package unnamed;

import android.os.Handler;

/**
 * The OOBE engine's scheduler that its states post their timeouts on (split from HomeHelper,
 * whose Handler and OobeEngine constructor it was): primary is the engine's timeout runnable,
 * secondary the engine's handler.
 */
public final class OobeStateScheduler {
    public final Object primary;
    public final Object secondary;

    public OobeStateScheduler(Handler handler, OobeEngine oobeEngine)
    {
        super();
        this.secondary = handler;
        this.primary = new DelayedRunnable(oobeEngine, 0);
    }
}
