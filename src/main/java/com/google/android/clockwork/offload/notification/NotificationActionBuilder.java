package com.google.android.clockwork.offload.notification;

/** Builder of NotificationAction: collects its properties and builds an AutoValue_NotificationAction. */
public final class NotificationActionBuilder {
    public NotificationActionId actionId;
    public String actionTitle;
    public NotificationRemoteInput remoteInput;

    public NotificationActionBuilder() {}

    public NotificationActionBuilder setActionId(NotificationActionId actionId) {
        this.actionId = actionId;
        return this;
    }

    public NotificationActionBuilder setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
        return this;
    }

    public NotificationActionBuilder setRemoteInput(NotificationRemoteInput remoteInput) {
        this.remoteInput = remoteInput;
        return this;
    }

    /** Throws IllegalStateException when a primitive property was never set. */
    public NotificationAction build() {
        return new AutoValue_NotificationAction(actionId, actionTitle, remoteInput);
    }
}
