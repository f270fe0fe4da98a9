/*
 * Holds a contact id, email, display name, profile asset bytes and a flag byte as public fields;
 * the constructor only forwards null to ContactInfoBuilder.
 */
package com.google.android.clockwork.common.calendar;

import com.google.protobuf.ByteString;
import unnamed.ContactInfoBuilder;

public final class AutoValue_ContactInfo$Builder extends ContactInfoBuilder {
    public int contactId;
    public String email;
    public String displayName;
    public ByteString profileAssetData;
    public byte initBits;

    public AutoValue_ContactInfo$Builder() {
        super(null);
    }
}
