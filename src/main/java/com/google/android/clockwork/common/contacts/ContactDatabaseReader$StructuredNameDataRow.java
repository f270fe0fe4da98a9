package com.google.android.clockwork.common.contacts;

import com.google.common.base.MoreObjects;

/** DataRow with raw structured name data. */
public final class ContactDatabaseReader$StructuredNameDataRow extends ContactDatabaseReader$DatabaseDataRow {
    /** The name exactly as displayed by the system. Must not be {@code null}. */
    public String displayName;

    /** The first name. Must not be {@code null}. */
    public String firstName;

    /** The middle name. Must not be {@code null}. */
    public String middleName;

    /** The last name. Must not be {@code null}. */
    public String lastName;

    /** The prefix name. Must not be {@code null}. */
    public String prefix;

    /** The suffix name. Must not be {@code null}. */
    public String suffix;

    /**
     * Passes the sync fields and all six name parts; dataId and dataVersion are left out, so two
     * rows with the same name text but different IDs or versions look the same here.
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this)
                .add("sourceId", sourceId)
                .add("sourceVersion", sourceVersion)
                .add("displayName", displayName)
                .add("firstName", firstName)
                .add("middleName", middleName)
                .add("lastName", lastName)
                .add("prefix", prefix)
                .add("suffix", suffix)
                .toString();
    }
}
