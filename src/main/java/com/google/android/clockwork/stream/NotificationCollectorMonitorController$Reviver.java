/*
 * Holds the package manager used to disable and re-enable the listener component, the power
 * manager used for a forced reboot, and the context that names the component. All three are
 * null-checked at construction.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.google.common.base.Preconditions;

/** Helper class for "reviving" the notification collector, if it has died. */
public final class NotificationCollectorMonitorController$Reviver {
    public final PackageManager packageManager;
    public final PowerManager powerManager;
    public final Context context;

    NotificationCollectorMonitorController$Reviver(PackageManager packageManager, PowerManager powerManager, Context context) {
      this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
      this.powerManager = (PowerManager) Preconditions.checkNotNull(powerManager);
      this.context = (Context) Preconditions.checkNotNull(context);
    }
}
