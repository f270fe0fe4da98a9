/*
 * Declares the synced data of the "tiles" namespace once, when the class loads. There is a
 * providers spec at "/tiles/data/providers" and a configs spec at "/tiles/data/configs", both
 * recordable and on the daily-on-charger schedule, plus a capability at "/tiles/capability/home"
 * tied to the home app. All of them are then gathered into one public namespace config.
 */
package unnamed;

import com.google.android.libraries.wear.protogen.App;

public final class TilesConfig {
    public static final EsimDataSpec providersConfig;
    public static final EsimDataSpec configsConfig;
    public static final CapabilitySpec capabilityHome;

    static {
        // Providers use ConsentList as their payload class. Only the home app writes them, only
        // the two companion apps read them, and they cannot be deleted.
        EsimDataSpecBuilder providersBuilder = EsimDataSpec.of(ConsentList.class);
        providersBuilder.path = "/tiles/data/providers";
        providersBuilder.setSyncSchedule(SyncSchedule.SCHEDULE_DAILY_ON_CHARGER);
        providersBuilder.setRecordable(true);
        providersBuilder.setDeletable(false);
        providersBuilder.setReaders(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        providersBuilder.setWriters(App.APP_HOME);
        providersBuilder.serializer = ProtoSerializer.TILE_PROVIDERS;
        providersBuilder.marker = ProtoMarker.TILE_PROVIDERS;
        providersConfig = providersBuilder.build();

        // Configs use AccountsList as their payload class. They can be deleted, and the home app
        // and both companion apps may read and write them.
        EsimDataSpecBuilder configsBuilder = EsimDataSpec.of(AccountsList.class);
        configsBuilder.path = "/tiles/data/configs";
        configsBuilder.setSyncSchedule(SyncSchedule.SCHEDULE_DAILY_ON_CHARGER);
        configsBuilder.setRecordable(true);
        configsBuilder.setDeletable(true);
        configsBuilder.setReaders(App.APP_HOME, App.APP_ANDROID_COMPANION,
                App.APP_IOS_COMPANION);
        configsBuilder.setWriters(App.APP_HOME, App.APP_ANDROID_COMPANION,
                App.APP_IOS_COMPANION);
        // Each spec pairs its own serializer with the marker of the same name; the providers spec
        // uses the TILE_PROVIDERS pair.
        configsBuilder.serializer = ProtoSerializer.TILE_CONFIGS;
        configsBuilder.marker = ProtoMarker.TILE_CONFIGS;
        configsConfig = configsBuilder.build();

        capabilityHome = CapabilitySpec.of("/tiles/capability/home", App.APP_HOME);

        EsimConfigBuilder configBuilder = EsimConfig.newBuilder();
        configBuilder.namespace = "tiles";
        configBuilder.setPublic(true);
        configBuilder.addDataSpecs(providersConfig, configsConfig);
        configBuilder.lock();
        configBuilder.addCapability(capabilityHome);
        configBuilder.build();
    }
}
