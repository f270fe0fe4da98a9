/*
 * Notification extender that stores a package name and resource id in a nested bundle inside the
 * builder's extras.
 */
package com.google.android.clockwork.common.wearable.haptic;

import android.app.Notification;
import android.os.Bundle;

public final class HapticExtender implements Notification.Extender {
    public String packageName;
    public int packageResId;

    @Override
    public final Notification.Builder extend(Notification.Builder builder) {
        Bundle extras = builder.getExtras();
        Bundle extBundle = new Bundle();

        if (packageName != null) {
            extBundle.putString("package", packageName);
            extBundle.putInt("resId", packageResId);
        }
        // The nested bundle is always stored and is empty when packageName is null, so resId is
        // written only together with a package.
        extras.putBundle("android.wearable.haptic."
            + "EXTENSIONS", extBundle);

        return builder;
    }
}
