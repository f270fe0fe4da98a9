package unnamed;

import javax.inject.Provider;

/**
 * Supplies the quick settings button factory's start intent (split from DependencyProvider, where
 * it was type 9).
 */
public final class QuickSettingsIntentProvider implements Provider {
    public final Object target;

    @Override
    public final Object get() {
                return ((QuickSettingsButtonFactory) target).startIntent;
    }

    public QuickSettingsIntentProvider(QuickSettingsButtonFactory obj) {
        this.target = obj;
    }
}
