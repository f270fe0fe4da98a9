package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * What the Do Not Disturb quick action button is built from: its activity and context, the
 * providers of its enabler and state listener, the settings it reads and the notification backend
 * its toggle listener uses.
 */
public final class DoNotDisturbButtonParams {
    public final Context context;
    public final Context activity;
    public final Provider stateProvider;
    public final Provider enablerProvider;
    /** Whether legacy Do Not Disturb is on. */
    public final Shim shim;
    public final SharedPreferences preferences;
    public final Provider2<StreamManagerFacade> provider;
    public final Shim settingsShim;
    /** Whether the button shows its alternate icon. */
    public final boolean enabled;

    public DoNotDisturbButtonParams(Context context, Context activity, Provider stateProvider, Provider enablerProvider, Shim shim, SharedPreferences preferences, Provider2<StreamManagerFacade> provider, Shim settingsShim, boolean enabled) {
        this.context = context;
        this.activity = activity;
        this.stateProvider = stateProvider;
        this.enablerProvider = enablerProvider;
        this.shim = shim;
        this.preferences = preferences;
        this.provider = provider;
        this.settingsShim = settingsShim;
        this.enabled = enabled;
    }
}
