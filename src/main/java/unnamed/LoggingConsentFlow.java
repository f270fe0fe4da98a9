package unnamed;

import com.google.android.libraries.wear.protogen.App;

public final class LoggingConsentFlow {
    public static final CapabilityKey capability;

    static {
        capability = CapabilityKey.create("gms_consent_flow_capability", App.APP_ANDROID_COMPANION);
        final EsimConfigBuilder builder = EsimConfig.builder();
        builder.name = "logging_consent";
        builder.setDefaultValue(true);
        builder.setPersisted();
        builder.setSynced();
        builder.setKey(LoggingConsentFlow.capability);
        builder.build();
    }
}
