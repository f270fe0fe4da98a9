package com.google.android.clockwork.common.setup.wearable;

import com.google.android.clockwork.common.setup.comm.SystemInfoProvider;
import com.google.android.clockwork.common.setup.comm.SystemMapping;
import com.google.android.clockwork.common.setup.nano.SystemInfo;
import com.google.android.clockwork.settings.utils.SystemInfoManager;

/**
 * An implementation of the {@link SystemInfoProvider} that fetches the system information from
 * the {@link com.google.android.clockwork.settings.utils.SystemInfoManager} that collects its
 * data from the local system.
 */
public final class WearableSystemInfoProvider implements SystemInfoProvider {
    public final SystemInfoManager mSystemInfoManager;

    public WearableSystemInfoProvider(SystemInfoManager systemInfoManager) {
        this.mSystemInfoManager = systemInfoManager;
    }

    @Override
    public final SystemInfo getSystemInfo() {
        // Each call fetches fresh data from SystemInfoManager and converts it through
        // SystemMapping. Nothing is cached here.
        return SystemMapping.translate(this.mSystemInfoManager.fetch());
    }
}
