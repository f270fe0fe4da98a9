/*
 * Reports whether a notification carries a small icon by checking getSmallIcon for null.
 */
package com.google.android.clockwork.home.tmp.common.stream.icons;

import android.app.Notification;

/** Compatibility methods around notification icons. */
public final class IconCompat {
    public static boolean hasSmallIconApi23(Notification notification) {
        return notification.getSmallIcon() != null;
    }
}
