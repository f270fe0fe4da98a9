/*
 * Mutable holder for one contact's id, email, display name and profile image asset, with a
 * fixed-format toString.
 */
package com.google.android.clockwork.contact;

import com.google.android.gms.wearable.Asset;

import java.util.Locale;

/** Basic contact information. */
public final class ContactInfo {
    public int contactId;
    public String email;
    public String displayName;
    public Asset profileAsset;

    @Override
    public String toString() {
        // Locale.US fixes how contactId is formatted. A null profileAsset prints as 0 instead of
        // null.
        return String.format(
            Locale.US,
            "ContactInfo{contactId=%d,email=%s,displayName=%s,profileAsset=%s}",
            contactId,
            email,
            displayName,
            profileAsset != null ? profileAsset : 0);
    }
}
