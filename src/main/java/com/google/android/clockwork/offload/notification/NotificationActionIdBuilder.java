/*
 * Collects the four properties of an action id through chained setters and builds the immutable
 * object, refusing to build while any boolean or int property is unset.
 */
package com.google.android.clockwork.offload.notification;

/** Builder of NotificationActionId: collects its properties and builds an AutoValue_NotificationActionId. */
public final class NotificationActionIdBuilder {
    public String intentId;
    /**
     * Boxed so that null can mean never set; the setters box the primitives they take.
     */
    public Boolean wearableAction;
    public Boolean contentIntent;
    public Integer actionIndex;

    public NotificationActionIdBuilder() {}

    public NotificationActionIdBuilder setIntentId(String intentId) {
        this.intentId = intentId;
        return this;
    }

    public NotificationActionIdBuilder setWearableAction(boolean wearableAction) {
        this.wearableAction = wearableAction;
        return this;
    }

    public NotificationActionIdBuilder setContentIntent(boolean contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    public NotificationActionIdBuilder setActionIndex(int actionIndex) {
        this.actionIndex = actionIndex;
        return this;
    }

    /** Throws IllegalStateException when a primitive property was never set. */
    public NotificationActionId build() {
        // Gathers every missing name before throwing, so one exception lists them all: with only
        // intentId set, the message reads "Missing required properties: wearableAction
        // contentIntent actionIndex". intentId is not checked and may stay null.
        String missing = "";
        if (wearableAction == null) {
            missing += " wearableAction";
        }
        if (contentIntent == null) {
            missing += " contentIntent";
        }
        if (actionIndex == null) {
            missing += " actionIndex";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_NotificationActionId(intentId, wearableAction, contentIntent, actionIndex);
    }
}
