package unnamed;

import com.google.android.clockwork.home.flags.FeatureFlags;

/**
 * Members of AppModule that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class AppModuleOrphans {

    public static long uptime() {
        return UptimeClock.now();
    }

    public static boolean isEnabled(FeatureFlags flags) {
        return flags.isEnabled();
    }
}
