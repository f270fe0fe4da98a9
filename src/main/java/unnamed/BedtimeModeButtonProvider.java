package unnamed;

import android.app.Activity;

/**
 * What the quick-settings factory builds each bedtime-mode button from: the activity, the event
 * logger, the flag source read per button, and the providers of the enabler and the toggle
 * listener (asked anew for every button).
 */
public final class BedtimeModeButtonProvider {
    public final Object context;
    public final Object shim;
    public final Object booleanShim;
    public final Object enablerProvider;
    public final Object listenerProvider;

    public BedtimeModeButtonProvider(Activity activity, Shim shim, Shim booleanShim,
            Provider3 enablerProvider, Provider3 listenerProvider) {
        this.context = activity;
        this.shim = shim;
        this.booleanShim = booleanShim;
        this.enablerProvider = enablerProvider;
        this.listenerProvider = listenerProvider;
    }
}
