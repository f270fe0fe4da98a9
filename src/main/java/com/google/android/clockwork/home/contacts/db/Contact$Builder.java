package com.google.android.clockwork.home.contacts.db;

import android.net.Uri;

/**
 * Reusable builder of Contact rows: DefaultContactsResolver fills its fields from each cursor row
 * and calls build. thumbUri is the provider's text form; null when the contact has no photo.
 */
public final class Contact$Builder {
    public long contactId;
    public String displayName;
    public String thumbUri;
    public String lookupKey;
    public boolean isStarred;

    public final Contact build() {
        return new Contact(contactId, displayName, thumbUri == null ? null : Uri.parse(thumbUri), lookupKey,
                isStarred);
    }
}
