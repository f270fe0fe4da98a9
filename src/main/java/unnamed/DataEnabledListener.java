package unnamed;

import googledata.experiments.mobile.wear.features.NewsTileFlags;

public final class DataEnabledListener implements FlagChangeListener {
    private boolean currentDataEnabled;
    final CompanionHomeInitializer home;
    final boolean newValue;

    public DataEnabledListener(CompanionHomeInitializer companionHomeInitializer, boolean initialValue) {
        this.home = companionHomeInitializer;
        this.newValue = initialValue;
        this.currentDataEnabled = initialValue;
    }

    @Override
    public final void onChange() {
        boolean enabled = NewsTileFlags.isEnabled();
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
