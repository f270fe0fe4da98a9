package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.common.base.Supplier;

/**
 * The ambient animation detection flags: whether frames are counted after entering ambient, and
 * for how many seconds. Off by default.
 */
public final class RetryPolicyProvider implements Supplier<RetryPolicyProvider> {
    public static final RetryPolicyProvider INSTANCE = new RetryPolicyProvider();

    private static final PhenotypeFlag.Factory FACTORY = new PhenotypeFlag.Factory().withGservicePrefix("cw:home:ph:");
    public static final PhenotypeFlag<Boolean> enabled = FACTORY.createFlagRestricted("ambient_animation_detection_enabled", false);
    public static final PhenotypeFlag<Long> timeoutSeconds = FACTORY.createFlagRestricted("ambient_animation_detection_timeout_seconds", 10L);

    @Override
    public RetryPolicyProvider get() {
        return this;
    }

    public boolean enabled() {
        return enabled.get();
    }

    public long timeoutSeconds() {
        return timeoutSeconds.get();
    }
}
