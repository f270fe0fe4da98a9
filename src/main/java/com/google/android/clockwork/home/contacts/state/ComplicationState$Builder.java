/*
 * Mutable builder for ComplicationState. The setters reject null with NullPointerException and
 * return the same builder, so calls can be chained. contactId and dataId have no setters and are
 * assigned directly as public fields. build() passes the builder to the ComplicationState
 * constructor, which checks for nulls again.
 */
package com.google.android.clockwork.home.contacts.state;

import com.google.common.base.Preconditions;

public final class ComplicationState$Builder {
    public String contactLookupId;
    /**
     * Both ids stay -1 if they are never assigned before build().
     */
    public long contactId = -1;
    public long dataId = -1;
    public ContactsPersistentState$AppForCommunication appForCommunication;
    /**
     * The chat fields default to empty strings, so build() passes its null checks even when no
     * chat app is set. contactLookupId and appForCommunication have no default and must be set
     * before build().
     */
    public String chatAppName = "";
    public String chatAppPackageName = "";

    public final ComplicationState$Builder setContactLookupId(String contactLookupId) {
        this.contactLookupId = (String) Preconditions.checkNotNull(contactLookupId);
        return this;
    }

    public final ComplicationState$Builder setAppForCommunication(ContactsPersistentState$AppForCommunication app) {
        this.appForCommunication = (ContactsPersistentState$AppForCommunication) Preconditions.checkNotNull(app);
        return this;
    }

    public final ComplicationState$Builder setChatAppName(String chatAppName) {
        this.chatAppName = (String) Preconditions.checkNotNull(chatAppName);
        return this;
    }

    public final ComplicationState$Builder setChatAppPackageName(String chatAppPackageName) {
        this.chatAppPackageName = (String) Preconditions.checkNotNull(chatAppPackageName);
        return this;
    }

    public final ComplicationState build() {
        return new ComplicationState(this);
    }
}
