package com.google.android.clockwork.common.contacts;

/** Struct containing data common to all data row kinds. */
public class ContactDatabaseReader$DatabaseDataRow {
    /** The row ID in the Contacts database. */
    public long dataId;
    /** The row version in the Contacts database. */
    public long dataVersion;

    /**
     * Read from SYNC1 without null-to-empty conversion, so it may be null.
     */
    public String sourceId;

    /**
     * Read from SYNC2 and may be null.
     */
    public String sourceVersion;

    /**
     * Package-private, so rows are only built inside this package.
     */
    ContactDatabaseReader$DatabaseDataRow() {}
}
