package unnamed;

import com.google.android.clockwork.home2.embedded.EmbeddedAppsService;

/**
 * A constructor of SwitchRunnable that nothing calls (split from it): its only type is the newer
 * generation's EmbeddedAppsService and no opcode of run() reads it. Out of the build.
 */
public final class SwitchRunnableOrphans {
    private final int opcode;
    public final Object target;
    public final Object argument;

    public SwitchRunnableOrphans(EmbeddedAppsService embeddedAppsService, String str, int opcode) {
        this.opcode = opcode;
        target = embeddedAppsService;
        argument = str;
    }
}
