/*
 * Immutable snapshot of one contact complication's settings, which can only be created through
 * ComplicationState$Builder.
 */
package com.google.android.clockwork.home.contacts.state;

import com.google.common.base.Preconditions;

public final class ComplicationState {
    public final String contactLookupId;
    public final long contactId;
    public final long dataId;
    public final ContactsPersistentState$AppForCommunication appForCommunication;
    public final String chatAppName;
    public final String chatAppPackageName;

    /**
     * Copies the builder's fields. Throws NullPointerException if the lookup id, app or either
     * chat string is null, so build() fails unless the lookup id and the app were set. The two ids
     * are copied without checks.
     */
    ComplicationState(ComplicationState$Builder builder) {
        this.contactLookupId = (String) Preconditions.checkNotNull(builder.contactLookupId);
        this.contactId = builder.contactId;
        this.dataId = builder.dataId;
        this.appForCommunication = (ContactsPersistentState$AppForCommunication) Preconditions.checkNotNull(builder.appForCommunication);
        this.chatAppName = (String) Preconditions.checkNotNull(builder.chatAppName);
        this.chatAppPackageName = (String) Preconditions.checkNotNull(builder.chatAppPackageName);
    }
}
