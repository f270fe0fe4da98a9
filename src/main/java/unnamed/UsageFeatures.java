/*
 * Declares three usage and diagnostics features, each at version 1, covering listener, consents
 * and settings access. It also collects all three into FEATURES.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class UsageFeatures {
    public static final Feature LISTENER_FEATURE;
    public static final Feature CONSENTS_FEATURE;
    public static final Feature SETTINGS_ACCESS_FEATURE;
    public static final Feature[] FEATURES;

    static {
        LISTENER_FEATURE =
                new Feature("usage_and_diagnostics_listener", 1L);
        CONSENTS_FEATURE =
                new Feature("usage_and_diagnostics_consents", 1L);
        SETTINGS_ACCESS_FEATURE =
                new Feature("usage_and_diagnostics_settings_access", 1L);
        // FEATURES lists the three features in declaration order: listener, consents, settings
        // access.
        Feature[] features = new Feature[3];
        features[0] = LISTENER_FEATURE;
        features[1] = CONSENTS_FEATURE;
        features[2] = SETTINGS_ACCESS_FEATURE;
        FEATURES = features;
    }
}
