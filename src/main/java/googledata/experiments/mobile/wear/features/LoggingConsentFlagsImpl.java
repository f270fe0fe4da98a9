/*
 * Serves typed values for a set of logging-consent flags, each a PhenotypeFlag built once in the
 * static block from one shared factory. Each accessor calls get() on its flag and unboxes the
 * result, so the type the flag was created with must match the cast: Double for the multiplier and
 * Long for the rest. Instances hold no state of their own, and every instance reads the same
 * static flags.
 */
package googledata.experiments.mobile.wear.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.android.libraries.phenotype.client.PhenotypeFlag.Factory;

public final class LoggingConsentFlagsImpl implements LoggingConsentFlags {

    /**
     * Holds the factory that every flag below was built from; no accessor reads it directly.
     */
    private static final Factory FACTORY;
    private static final PhenotypeFlag dataItemLoadExponentialBackoffMultiplier;
    private static final PhenotypeFlag dataItemLoadFirstRetryDelayMs;
    private static final PhenotypeFlag dataItemLoadMaxAttempts;
    private static final PhenotypeFlag dataItemLoadMaxDelayMs;
    private static final PhenotypeFlag dataItemLoadTimeoutMs;
    private static final PhenotypeFlag enabled;
    private static final PhenotypeFlag logBufferCapacity;

    @Override // googledata.experiments.mobile.wear.features.LoggingConsentFlags
    public final double dataItemLoadExponentialBackoffMultiplier() {
        // The Double cast holds because the flag was created from the double literal 2.0D, which
        // autoboxes to Double.
        return ((Double) dataItemLoadExponentialBackoffMultiplier.get()).doubleValue();
    }

    @Override // googledata.experiments.mobile.wear.features.LoggingConsentFlags
    public final long dataItemLoadFirstRetryDelayMs() {
        return ((Long) dataItemLoadFirstRetryDelayMs.get()).longValue();
    }

    @Override // googledata.experiments.mobile.wear.features.LoggingConsentFlags
    public final long dataItemLoadMaxAttempts() {
        return ((Long) dataItemLoadMaxAttempts.get()).longValue();
    }

    @Override // googledata.experiments.mobile.wear.features.LoggingConsentFlags
    public final long dataItemLoadMaxDelayMs() {
        return ((Long) dataItemLoadMaxDelayMs.get()).longValue();
    }

    @Override // googledata.experiments.mobile.wear.features.LoggingConsentFlags
    public final long dataItemLoadTimeoutMs() {
        return ((Long) dataItemLoadTimeoutMs.get()).longValue();
    }

    @Override // googledata.experiments.mobile.wear.features.LoggingConsentFlags
    public final long logBufferCapacity() {
        return ((Long) logBufferCapacity.get()).longValue();
    }

    static {
        Factory factory = new Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:");
        FACTORY = factory;
        // The multiplier's default, 2.0, is the one the retry config builder starts from.
        dataItemLoadExponentialBackoffMultiplier = PhenotypeFlag.value(factory, "aw", 2.0D);
        // The L suffix makes each default a long, matching the Long casts in the accessors; 60000
        // ms is one minute, and 3600000 ms on the max-delay flag is one hour.
        dataItemLoadFirstRetryDelayMs = PhenotypeFlag.value(factory, "au", 60000L);
        dataItemLoadMaxAttempts = PhenotypeFlag.value(factory, "at", 1L);
        dataItemLoadMaxDelayMs = PhenotypeFlag.value(factory, "av", 3600000L);
        // 15000 ms is fifteen seconds.
        dataItemLoadTimeoutMs = PhenotypeFlag.value(factory, "aq", 15000L);
        enabled = PhenotypeFlag.value(factory, "t", true);
        logBufferCapacity = PhenotypeFlag.value(factory, "u", 8L);
    }
}
