/*
 * On each flag change it reads the news tile flag and calls setNewsTileEnabled only when the value
 * differs from the last one seen.
 */
package unnamed;

import googledata.experiments.mobile.wear.features.NewsTile;

public final class DataEnabledListener implements FlagChangeListener {
    private boolean currentDataEnabled;
    final CompanionHomeInitializer home;
    final boolean newValue;

    public DataEnabledListener(CompanionHomeInitializer companionHomeInitializer, boolean initialValue) {
        this.home = companionHomeInitializer;
        this.newValue = initialValue;
        // Seeded with the initial value, so with an initial value of true, a later read of true
        // makes no call.
        this.currentDataEnabled = initialValue;
    }

    @Override
    public final void onChange() {
        boolean enabled = NewsTile.INSTANCE.get().enabled();
        if (this.currentDataEnabled != enabled) {
            this.home.setNewsTileEnabled(enabled);
            this.currentDataEnabled = enabled;
        }
    }

    @Override
    public final boolean isRegistered() {
        return false;
    }
}
