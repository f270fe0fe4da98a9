/*
 * Reports whether a notification carries a small icon. With SUPPORTS_M set it checks getSmallIcon;
 * otherwise it accepts a nonzero android.icon extra or a nonzero legacy icon field.
 */
package com.google.android.clockwork.common.stream.icons;

import android.app.Notification;
import android.os.Bundle;

public final class IconCompat {
    private static final boolean SUPPORTS_M;

    static {
        SUPPORTS_M = true;
    }

    public static boolean hasSmallIcon(Notification notification) {
        Bundle extras = notification.extras;
        if (SUPPORTS_M) {
            return notification.getSmallIcon() != null;
        } else if (extras != null && extras.getInt("android.icon") != 0) {
            return true;
        } else {
            if (notification.icon != 0) {
                return true;
            }
            return false;
        }
    }
}
