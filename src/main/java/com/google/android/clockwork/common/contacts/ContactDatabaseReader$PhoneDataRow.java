package com.google.android.clockwork.common.contacts;

import com.google.common.base.MoreObjects;

/** DataRow with raw phone data. */
public final class ContactDatabaseReader$PhoneDataRow extends ContactDatabaseReader$DatabaseDataRow {
    /** The contact's phone number as typed by the user. Must not be {@code null}. */
    public String number;

    /**
     * The normalized phone number. Must not be {@code null}; empty when the provider has none.
     */
    public String normalizedNumber;

    /** The type of contact info. */
    public int phoneType;

    /**
     * The custom type label for contact info. Must not be {@code null}, and only
     * used when {@code phoneType} is ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM.
     */
    public String customLabel;

    /**
     * Passes the sync fields, type, label and both number forms; dataId and dataVersion are left
     * out, so two rows with equal content but different IDs look the same.
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this)
                .add("sourceId", sourceId)
                .add("sourceVersion", sourceVersion)
                .add("phoneType", phoneType)
                .add("customLabel", customLabel)
                .add("number", number)
                .add("normalizedNumber", normalizedNumber)
                .toString();
    }
}
