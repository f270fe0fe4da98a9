/*
 * Loading the class defines the consent-flow capability for the companion app and assembles a
 * logging_consent FeatureSpec around it.
 */
package unnamed;

import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;

import com.google.android.libraries.wear.protogen.App;

public final class LoggingConsentFlow {
    public static final CapabilitySpec capability;

    static {
        // capability must be assigned first, because setAllCapabilitySpecs reads it further down.
        capability = CapabilitySpec.create("gms_consent_flow_capability", App.APP_ANDROID_COMPANION);
        // The cast exposes the builder's featureName field so the next line can set it directly.
        final AutoValue_FeatureSpec$Builder builder = (AutoValue_FeatureSpec$Builder) FeatureSpec.builder();
        builder.featureName = "logging_consent";
        builder.setIsLeSupported(true);
        builder.setAllDataSpecs();
        builder.setAllRpcSpecs();
        builder.setAllCapabilitySpecs(LoggingConsentFlow.capability);
        builder.build();
    }
}
