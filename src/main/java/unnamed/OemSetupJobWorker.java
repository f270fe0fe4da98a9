package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The daily run of OemSetupJobService: asks OemSetupService to gather the OEM provided data again,
 * the request that service acts on (any other start only stops it).
 */
public final class OemSetupJobWorker implements JobWorker {
    private final Context context;

    public OemSetupJobWorker(Context context) {
        this.context = context;
    }

    @Override
    public final void doWork() {
        LogUtil.info("OemSetupJobService", "Requesting OEM data gathering");
        context.startService(
                new Intent("com.google.android.clockwork.setup.action.GATHER_OEM_DATA")
                        .setClassName(context, "com.google.android.clockwork.home.setup.OemSetupService"));
    }
}
