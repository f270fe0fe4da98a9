/*
 * Finishes OEM setup for one receiver: when the receiver still holds its service, it writes
 * oem_setup_version = 1 and stops that service.
 */
package unnamed;

import android.os.Build;
import android.provider.Settings;

import com.google.android.clockwork.home.setup.OemSetupService;

/**
 * Ends OEM setup: records the setup version and stops the service (split from MediaTaskRunnable2,
 * whose task 5 it was).
 */
public final class OemSetupFinishTask implements Runnable {
    final OemSetupReceiver payload;

    public OemSetupFinishTask(OemSetupReceiver oemSetupReceiver) {
        this.payload = oemSetupReceiver;
    }

    @Override
    public final void run() {
        LogUtil.debug("OemSetup", "finish");
        OemSetupService setupService = this.payload.setupService;
        // A null service means nothing is recorded and nothing is stopped.
        if (setupService != null) {
            LogUtil.debugLoggable("OemSetupService", "onComplete");
            // Up to Android P (API 28) the value goes through the settings reader; on later
            // releases it is written straight into Settings.Global.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                ((SettingsReader) ContentResolverSettings.LOG_TAG.get(setupService))
                        .putInt(ChannelContract.SETTINGS, "oem_setup_version", 1);
            } else {
                Settings.Global.putInt(setupService.getContentResolver(), "oem_setup_version", 1);
            }
            // The service stops only after the version is written.
            setupService.stopSelf();
        }
    }
}
