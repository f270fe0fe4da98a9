package unnamed;

/**
 * Registers the country of each settings snapshot with the initializer's app icon registry (split
 * from SettingsDataListener's loop over the settings syncer's listeners; the flat home
 * generation's process provider adds it). Nothing is done while the icon registry factory is null.
 */
public final class IconRegistryCountryUpdater implements ValueCallback {
    final CompanionHomeInitializer companionHomeInitializer;

    public IconRegistryCountryUpdater(CompanionHomeInitializer companionHomeInitializer) {
        this.companionHomeInitializer = companionHomeInitializer;
    }

    @Override
    public final void onValue(Object value) {
        SettingsSnapshot snapshot = (SettingsSnapshot) value;
            AppIconRegistryFactory appIconRegistryFactory = companionHomeInitializer.iconRegistryFactory;
            if (appIconRegistryFactory != null) {
                AppLookupConfig appLookupConfig = new AppLookupConfig(snapshot.getCountry(), appIconRegistryFactory.metrics);
                appIconRegistryFactory.registry.setAppLookupConfig(appLookupConfig);
            }
    }
}
