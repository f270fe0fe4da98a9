package unnamed;

public final class PeriodicFullSyncCapabilities {
    public static final CapabilitySpec companionPeriodicFullSyncCapability;
    public static final CapabilitySpec periodicFullSyncCapability;

    static {
        EsimConfigBuilder newBuilder;
        CapabilitySpec create = CapabilitySpec.create("periodic_full_sync_capability", AppTarget.APP_HOME);
        periodicFullSyncCapability = create;
        CapabilitySpec create2 = CapabilitySpec.create("companion_periodic_full_sync_enabled_capability", AppTarget.APP_ANDROID_COMPANION);
        companionPeriodicFullSyncCapability = create2;
        // Registers the capability group; the built config is not kept.
        newBuilder = EsimConfig.newBuilder();
        newBuilder.name = "periodic_full_sync";
        newBuilder.setEnabled(false);
        newBuilder.markInternal();
        newBuilder.addRpcs();
        newBuilder.addCapabilities(create, create2);
        newBuilder.build();
    }
}
