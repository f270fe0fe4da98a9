package unnamed;

import javax.inject.Provider;

/**
 * Provides the start intent of a QuickSettingsButtonFactory (its flashlight button launches it).
 * Split from DependencyProvider's type 9.
 */
public final class QuickSettingsStartIntentProvider implements Provider {
    public final Object target;

    @Override
    public final Object get() {
        return ((QuickSettingsButtonFactory) target).startIntent;
    }

    public QuickSettingsStartIntentProvider(QuickSettingsButtonFactory obj) {
        this.target = obj;
    }
}
