package com.google.android.clockwork.home.contacts.db;

import android.net.Uri;

/** A contact as the complication provider draws it: its display name and thumbnail, if any. */
public final class Contact {
    public final String displayName;
    /** Null when the contact has no thumbnail. */
    public final Uri thumbUri;

    public Contact(String displayName, Uri thumbUri) {
        this.displayName = displayName;
        this.thumbUri = thumbUri;
    }
}
