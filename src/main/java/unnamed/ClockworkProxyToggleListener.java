/*
 * Reacts to a connection-mode change. When the mode is enabled on API levels below 30, it builds a
 * proxy service, registers and attaches it to the wearable host, starts it with message 3, exposes
 * it for dumps and broadcasts a configure request. In every case it then refreshes the feature
 * flags and either hands the mode to the companion initializer or stores it there for later.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.os.Trace;

import com.google.android.clockwork.home.bugreport.dump.DumpableContentProvider;

public final class ClockworkProxyToggleListener implements ConnectionModeListener {
    final CompanionHomeInitializer home;

    public ClockworkProxyToggleListener(CompanionHomeInitializer companionHomeInitializer) {
        this.home = companionHomeInitializer;
    }

    @Override
    public final void onModeChanged(boolean enabled) {
        if (enabled) {
            // On API 30 and above the proxy is never started, and only a debug line is logged.
            if (Build.VERSION.SDK_INT >= 30) {
                LogUtil.debug("ClockworkHome", "ClockworkProxy is disabled");
            } else {
                Trace.beginSection("ClockworkProxy");
                CloudSyncModule cloudSyncModule = WearableHost.getInstance(this.home.context);
                ProxyController companionProxyService = new CompanionProxyService(this.home.context);
                cloudSyncModule.register("clockwork_proxy", companionProxyService);
                cloudSyncModule.attach(companionProxyService);
                // Code 3 goes through the service's own handler, so the service handles it on that
                // handler's thread after registration and attachment.
                Message obtain = Message.obtain(companionProxyService.handler, 3);
                companionProxyService.handler.sendMessage(obtain);
                DumpableContentProvider.registerDumpable("ClockworkProxy", companionProxyService);
                this.home.context.sendBroadcast(new Intent("com.google.android.clockwork.settings.CONFIGURE_PROXY"));
                Trace.endSection();
            }
        }
        // This step runs for both enabled and disabled modes, after any proxy setup.
        FeatureFlags.HOLDER.get(this.home.context).refresh();
        CompanionHomeInitializer companionHomeInitializer = this.home;
        MigrationStreamManager migrationStreamManager2 = companionHomeInitializer.migrationStreamManager;
        // Before the migration stream manager exists, only the latest mode is kept in
        // the initializer's Boolean field, and setUpCompanion is not called.
        if (migrationStreamManager2 != null) {
            companionHomeInitializer.setUpCompanion(enabled, migrationStreamManager2);
        } else {
            companionHomeInitializer.defaultFalseValue = enabled;
        }
    }
}
