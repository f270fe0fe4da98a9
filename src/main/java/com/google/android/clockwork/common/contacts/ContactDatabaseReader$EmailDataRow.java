package com.google.android.clockwork.common.contacts;

import com.google.common.base.MoreObjects;

/** DataRow with raw email data. */
public final class ContactDatabaseReader$EmailDataRow extends ContactDatabaseReader$DatabaseDataRow {
    /** The contact's email address. Must not be {@code null}. */
    public String emailAddress;

    /** The type of contact info. */
    public int emailType;

    /**
     * The custom type label for contact info. Must not be {@code null}, and only
     * used when {@code emailType} is ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM.
     */
    public String customLabel;

    /**
     * Passes the sync fields, email type, label and address; dataId and dataVersion are not
     * passed, so rows that differ only in those look the same here.
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this)
                .add("sourceId", sourceId)
                .add("sourceVersion", sourceVersion)
                .add("emailType", emailType)
                .add("customLabel", customLabel)
                .add("emailAddress", emailAddress)
                .toString();
    }
}
