/*
 * Small mutable record of a raw contact: its ids, its starred flag and its source version.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.common.base.MoreObjects;

public final class ContactDatabaseWrapper$RawContactMinimal {
    public long contactId;
    public long rawContactId;
    public boolean starred;
    public long sourceVersion;

    public final String toString() {
        return MoreObjects.toStringHelper(this).add("rawContactId", this.rawContactId).add("contactId", this.contactId).add("sourceVersion", this.sourceVersion).add("starred", this.starred).add("sourceVersion", this.sourceVersion).toString();
    }
}
