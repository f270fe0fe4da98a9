package com.google.android.clockwork.common.contacts;

import com.google.common.base.MoreObjects;

/** DataRow with raw possible-chat data. */
public final class ContactDatabaseReader$PossibleChatDataRow extends ContactDatabaseReader$DatabaseDataRow {
    /**
     * The MIME type of the item represented by this row. Used for any data row that is not a
     * nickname, name, phone, email or photo row.
     */
    public String mimeType;

    /** The user ID of the row, read from its first data column. */
    public String userId;

    /** The label of the row, read from its third data column. */
    public String label;

    /**
     * Passes the sync fields, MIME type, user ID and label; dataId and dataVersion are left out,
     * so rows can only be told apart by content here.
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this)
                .add("sourceId", sourceId)
                .add("sourceVersion", sourceVersion)
                .add("mimeType", mimeType)
                .add("userId", userId)
                .add("label", label)
                .toString();
    }
}
