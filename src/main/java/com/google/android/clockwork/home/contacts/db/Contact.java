package com.google.android.clockwork.home.contacts.db;

import android.net.Uri;

/** A contact as the complication provider draws it: its display name and thumbnail, if any. */
public final class Contact {
    /** The local contact id; ContactIdentifier.fromContact pairs it with the lookup key. */
    public final long contactId;
    public final String displayName;
    /** Null when the contact has no thumbnail. */
    public final Uri thumbUri;
    public final String lookupKey;
    public final boolean isStarred;

    public Contact(String displayName, Uri thumbUri) {
        this(-1, displayName, thumbUri, null, false);
    }

    /** The row DefaultContactsResolver reads through Contact$Builder. */
    public Contact(long contactId, String displayName, Uri thumbUri, String lookupKey, boolean isStarred) {
        this.contactId = contactId;
        this.displayName = displayName;
        this.thumbUri = thumbUri;
        this.lookupKey = lookupKey;
        this.isStarred = isStarred;
    }
}
