package unnamed;

public final class PhotoSyncCapabilities {
    public static final CapabilitySpec syncAllContactsCapability;
    public static final CapabilitySpec syncAllContactsV2Capability;

    static {
        EsimConfigBuilder newBuilder;
        CapabilitySpec create = CapabilitySpec.create("sync_photos_for_all_contacts", AppTarget.APP_HOME);
        syncAllContactsCapability = create;
        CapabilitySpec create2 = CapabilitySpec.create("sync_photos_for_all_contacts_v2", AppTarget.APP_HOME);
        syncAllContactsV2Capability = create2;
        // Registers the capability group; the built config is not kept.
        newBuilder = EsimConfig.newBuilder();
        newBuilder.name = "sync_photos";
        newBuilder.setEnabled(false);
        newBuilder.markInternal();
        newBuilder.addRpcs();
        newBuilder.addCapabilities(create, create2);
        newBuilder.build();
    }
}
