/*
 * Holds the package manager, power manager and context that the monitor controller uses to toggle
 * the collector component and to reboot the device.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.google.common.base.Preconditions;

final class DefaultReviver {
    public final Context context;
    public final PackageManager packageManager;
    public final PowerManager powerManager;

    /**
     * The package and power managers must be non-null; the context is stored without a check.
     */
    public DefaultReviver(PackageManager packageManager, PowerManager powerManager, Context context) {
        Preconditions.checkNotNull(packageManager);
        this.packageManager = packageManager;
        Preconditions.checkNotNull(powerManager);
        this.powerManager = powerManager;
        this.context = context;
    }
}
