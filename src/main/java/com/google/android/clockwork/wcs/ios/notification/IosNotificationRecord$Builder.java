/*
 * Abstract builder for IosNotificationRecord that exposes only setters for the deleted flag and
 * the event id, plus build.
 */
package com.google.android.clockwork.wcs.ios.notification;

/** Builds an {@link IosNotificationRecord}. */
public abstract class IosNotificationRecord$Builder {
    public abstract IosNotificationRecord build();

    public abstract void setDeleted(boolean deleted);

    public abstract void setEventId(byte eventId);
}
