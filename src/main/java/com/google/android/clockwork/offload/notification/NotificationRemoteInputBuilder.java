/*
 * Collects a remote input's label, result key, choices and free-form flag and builds the immutable
 * object; only the free-form flag must be set.
 */
package com.google.android.clockwork.offload.notification;

import com.google.common.collect.ImmutableList;

/** Builder of NotificationRemoteInput: collects its properties and builds an AutoValue_NotificationRemoteInput. */
public final class NotificationRemoteInputBuilder {
    public CharSequence label;
    public String resultKey;
    public ImmutableList choices;
    /**
     * Boxed so that null marks the flag as never set; the setter boxes its boolean.
     */
    public Boolean allowFreeformInput;

    public NotificationRemoteInputBuilder() {}

    public NotificationRemoteInputBuilder setLabel(CharSequence label) {
        this.label = label;
        return this;
    }

    public NotificationRemoteInputBuilder setResultKey(String resultKey) {
        this.resultKey = resultKey;
        return this;
    }

    public NotificationRemoteInputBuilder setChoices(ImmutableList choices) {
        this.choices = choices;
        return this;
    }

    public NotificationRemoteInputBuilder setAllowFreeformInput(boolean allowFreeformInput) {
        this.allowFreeformInput = allowFreeformInput;
        return this;
    }

    /** Throws IllegalStateException when a primitive property was never set. */
    public NotificationRemoteInput build() {
        // A builder given only a label throws "Missing required properties: allowFreeformInput",
        // while one given just the flag builds with label, key and choices left null.
        String missing = "";
        if (allowFreeformInput == null) {
            missing += " allowFreeformInput";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_NotificationRemoteInput(label, resultKey, choices, allowFreeformInput);
    }
}
