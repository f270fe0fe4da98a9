package com.google.android.clockwork.offload.notification;

/** Builder of NotificationItem: collects its properties and builds an AutoValue_NotificationItem. */
public final class NotificationItemBuilder {
    public NotificationItemIdAndRevision idAndRevision;
    public NotificationItemData data;

    public NotificationItemBuilder() {}

    public NotificationItemBuilder setIdAndRevision(NotificationItemIdAndRevision idAndRevision) {
        this.idAndRevision = idAndRevision;
        return this;
    }

    public NotificationItemBuilder setData(NotificationItemData data) {
        this.data = data;
        return this;
    }

    /** Throws IllegalStateException when a primitive property was never set. */
    public NotificationItem build() {
        return new AutoValue_NotificationItem(idAndRevision, data);
    }
}
