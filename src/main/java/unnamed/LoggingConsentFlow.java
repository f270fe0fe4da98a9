package unnamed;

public final class LoggingConsentFlow {
    public static final CapabilityKey capability;

    static {
        capability = CapabilityKey.create("gms_consent_flow_capability", AppTarget.APP_ANDROID_COMPANION);
        final EsimConfigBuilder builder = EsimConfig.builder();
        builder.name = "logging_consent";
        builder.setDefaultValue(true);
        builder.setPersisted();
        builder.setSynced();
        builder.setKey(LoggingConsentFlow.capability);
        builder.build();
    }
}
