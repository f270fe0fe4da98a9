/*
 * Snapshots the current resource Configuration into an immutable value; get reads the round flag,
 * width and height once, so a later configuration change needs another get call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** The display the heads-up notifications are shown on: its shape and size in dp. */
public final class ControllerDisplayConfig {
    public final boolean isRound;
    public final int screenWidthDp;
    public final int screenHeightDp;

    private ControllerDisplayConfig(boolean isRound, int screenWidthDp, int screenHeightDp) {
        this.isRound = isRound;
        this.screenWidthDp = screenWidthDp;
        this.screenHeightDp = screenHeightDp;
    }

    public static ControllerDisplayConfig get(Context context) {
        // Values come from this context's own resources, including any configuration override it
        // carries.
        Configuration configuration = context.getResources().getConfiguration();
        return new ControllerDisplayConfig(configuration.isScreenRound(),
                configuration.screenWidthDp, configuration.screenHeightDp);
    }
}
