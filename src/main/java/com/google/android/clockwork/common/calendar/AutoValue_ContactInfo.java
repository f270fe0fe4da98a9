/*
 * Immutable contact record of id, email, display name and optional profile asset bytes, with
 * value-based equals, hashCode and toString. equals accepts any ContactInfo and reads the other
 * side through its getters. Email and displayName are dereferenced directly in equals and
 * hashCode, so both must be non-null there. Only profileAssetData is null-checked.
 */
package com.google.android.clockwork.common.calendar;

import com.google.protobuf.ByteString;

public final class AutoValue_ContactInfo extends ContactInfo {
    private final int contactId;
    private final String email;
    private final String displayName;
    private final ByteString profileAssetData;

    public AutoValue_ContactInfo(int contactId, String email, String displayName, ByteString profileAssetData) {
        this.contactId = contactId;
        this.email = email;
        this.displayName = displayName;
        this.profileAssetData = profileAssetData;
    }

    @Override
    public final int getContactId() {
        return this.contactId;
    }

    @Override
    public final String getEmail() {
        return this.email;
    }

    @Override
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final ByteString getProfileAssetData() {
        return this.profileAssetData;
    }

    @Override
    public final String toString() {
        // The capacity estimate adds the email and display-name lengths; String.valueOf turns a
        // null into "null", so the sizing itself does not throw.
        return new StringBuilder(95 + String.valueOf(this.email).length() + String.valueOf(this.displayName).length()).append("ContactInfo{contactId=").append(this.contactId).append(", email=").append(this.email).append(", displayName=").append(this.displayName).append(", profileAssetData=").append(this.profileAssetData).append("}").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ContactInfo) {
            ContactInfo contactInfo = (ContactInfo) o;
            // A null this.email or this.displayName would throw here instead of returning false,
            // while profileAssetData compares null only with null.
            if (this.contactId == contactInfo.getContactId() && this.email.equals(contactInfo.getEmail()) && this.displayName.equals(contactInfo.getDisplayName()) && (this.profileAssetData == null ? contactInfo.getProfileAssetData() == null : this.profileAssetData.equals(contactInfo.getProfileAssetData()))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.contactId;
        int hashCode2 = this.email.hashCode();
        int hashCode3 = this.displayName.hashCode();
        ByteString byteArrays = this.profileAssetData;
        // Uses the same multiply-by-1000003-and-XOR chain as the other value classes, with a null
        // profileAssetData contributing 0 so it stays consistent with equals.
        return ((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ (byteArrays == null ? 0 : byteArrays.hashCode());
    }
}
