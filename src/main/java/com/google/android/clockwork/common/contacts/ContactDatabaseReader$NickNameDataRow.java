package com.google.android.clockwork.common.contacts;

import com.google.common.base.MoreObjects;

/** DataRow with raw nickname data. */
public final class ContactDatabaseReader$NickNameDataRow extends ContactDatabaseReader$DatabaseDataRow {
    /** The nick name as typed by the user. Must not be {@code null}. */
    public String nickName;

    /**
     * Only the sync fields and the nick name are passed; dataId and dataVersion are left out.
     */
    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this)
                .add("sourceId", sourceId)
                .add("sourceVersion", sourceVersion)
                .add("nickName", nickName)
                .toString();
    }
}
