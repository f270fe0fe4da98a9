package com.google.android.clockwork.common.setup.wearable;

import com.google.android.clockwork.common.setup.comm.SystemMapping;
import com.google.android.clockwork.common.setup.nano.SystemInfo;
import com.google.android.clockwork.settings.utils.SystemInfoManager;

/**
 * Fetches the setup protocol's system information from
 * the {@link com.google.android.clockwork.settings.utils.SystemInfoManager} that collects its
 * data from the local system.
 */
public final class WearableSystemInfoProvider {
    public final SystemInfoManager mSystemInfoManager;

    public WearableSystemInfoProvider(SystemInfoManager systemInfoManager) {
        this.mSystemInfoManager = systemInfoManager;
    }

    public final SystemInfo getSystemInfo() {
        // Each call fetches fresh data from SystemInfoManager and converts it through
        // SystemMapping. Nothing is cached here.
        return SystemMapping.translate(this.mSystemInfoManager.fetch());
    }
}
