package com.google.android.clockwork.common.calendar;

import unnamed.ByteArrays;
import unnamed.WearUtils;

/**
 * Fields are public and set directly. This class declares no setter or build method.
 */
public final class AutoValue_ContactInfo$Builder extends WearUtils {
    public int contactId;
    public String email;
    public String displayName;
    public ByteArrays profileAssetData;
    public byte initBits;

    public AutoValue_ContactInfo$Builder() {
        super(null);
    }
}
